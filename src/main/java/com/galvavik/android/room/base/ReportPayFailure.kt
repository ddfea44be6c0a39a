package com.galvavik.android.room.base

import app.event.callback.ValueCallback2

/**
 * Passes false to the callback on the caller's current context.
 */
suspend fun reportPayFailure(callback: ValueCallback2<Boolean>) {
    // Report failed, notify the callback with false
    callback.call(false)
}
