package com.galvavik.android.room.base

import callback.ResultCallback2

internal fun updateRoomInfoOnSuccess(callback: ResultCallback2<Boolean?, String?>?) {
    // Null callback is ignored; success is true with an empty message.
    if (callback != null) {
        callback.onResult(true, "")
    }
}
