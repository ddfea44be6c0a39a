package com.galvavik.android.video.beauty.arch

/**
 * A value that the live architecture sends through its flows (see emitEvent / emitEventAsync).
 */
interface CacheDao
