package com.galvavik.android.room.base

import app.event.callback.ValueCallback

/**
 * Passes false to the callback on the caller's current context.
 */
suspend fun reportPayFailure(callback: ValueCallback<Boolean>) {
    // Report failed, notify the callback with false
    callback.call(false)
}
