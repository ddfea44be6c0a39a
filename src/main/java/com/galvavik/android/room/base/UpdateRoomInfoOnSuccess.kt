/*
 * Reports a successful room info update as true with an empty message, if a callback is given.
 */
package com.galvavik.android.room.base

import callback.BiCallback

internal fun updateRoomInfoOnSuccess(callback: BiCallback<Boolean?, String?>?) {
    if (callback != null) {
        callback.onResult(true, "")
    }
}
