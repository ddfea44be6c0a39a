package com.galvavik.android.video.beauty.arch

/**
 * An action raised by a screen and dispatched to a business repository (see dispatchLiveEvent).
 */
interface LiveAction
