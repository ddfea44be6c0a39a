/*
 * Reports a failed room apply-type update as false with the error text; a null callback is
 * ignored.
 */
package com.galvavik.android.room.base

import callback.BiCallback

internal fun updateRoomApplyTypeFail(callback: BiCallback<Boolean?, String?>?, errDesc: String) {
    callback?.onResult(false, errDesc)
}
