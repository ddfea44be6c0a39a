package com.galvavik.android.room.base

import unnamed.ForbidTalkInfo

/**
 * Gives each handler the ForbidTalkInfo, calling onSeatChange before onSeatStateChange.
 */
suspend fun BaseRoomContextImpl.notifyForbidTalk(rsp: ForbidTalkInfo) {
    roomActionHandlers.forEach {
        it.onSeatChange(rsp)
        it.onSeatStateChange(rsp)
    }
}
