package com.galvavik.android.room.base

import callback.ResultCallback2

/**
 * Null callback is ignored; failure is reported as false plus errDesc.
 */
internal fun updateRoomApplyTypeFail(callback: ResultCallback2<Boolean?, String?>?, errDesc: String) {
    callback?.onResult(false, errDesc)
}
