package com.galvavik.android.room.base

import app.event.callback.ValueCallback

/**
 * Passes true to the callback on the caller's current context.
 */
suspend fun reportPaySuccess(callback: ValueCallback<Boolean>) {
    // Report succeeded, notify the callback with true
    callback.call(true)
}
