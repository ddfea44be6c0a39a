/*
 * Applies a room-info response: records total contribution, sets the lock flag, then notifies each
 * room action handler.
 */
package com.galvavik.android.room.base

import unnamed.RoomInfo

internal fun BaseRoomContextImpl.applyRoomInfo(rsp: RoomInfo) {
    this.setRoomInnerRankTotalContribution(rsp.totalContribution)
    if(rsp.isLocked){
        this.setRoomLockState(true)
    }else{
        this.setRoomLockState(false)
    }

    val handlers = this.roomActionHandlers

    for (h in handlers) {
        // Each handler gets onLeaveRoom before its lock change.
        h.onLeaveRoom()
        if (rsp.isLocked) {
            h.onLockChange(true)
        } else {
            h.onLockChange(false)
        }
    }
}
