package com.galvavik.android.video.beauty.arch

/**
 * A one-off effect a business repository sends to its screens.
 */
interface Event : CacheDao
