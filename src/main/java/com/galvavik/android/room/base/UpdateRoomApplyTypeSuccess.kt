package com.galvavik.android.room.base

import callback.ResultCallback2

/**
 * Null callback is ignored; success is true with an empty message.
 */
internal fun updateRoomApplyTypeSuccess(callback: ResultCallback2<Boolean?, String?>?) {
    callback?.onResult(true, "")
}
