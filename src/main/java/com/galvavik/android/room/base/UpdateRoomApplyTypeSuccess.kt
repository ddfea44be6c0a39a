/*
 * Reports a successful apply-type update as true with an empty message; a null callback is
 * ignored.
 */
package com.galvavik.android.room.base

import callback.BiCallback

internal fun updateRoomApplyTypeSuccess(callback: BiCallback<Boolean?, String?>?) {
    callback?.onResult(true, "")
}
