/*
 * Stores the response's new password as the room's lock password.
 */
package com.galvavik.android.room.base

import unnamed.ChangePasswordRequest

internal fun BaseRoomContextImpl.applyPassword(rsp: ChangePasswordRequest) {
    this.setRoomLockPassword(rsp.newPassword)
}
