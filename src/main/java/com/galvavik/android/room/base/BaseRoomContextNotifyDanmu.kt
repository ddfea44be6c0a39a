package com.galvavik.android.room.base

import unnamed.BulletChatMessage

/**
 * Forwards a bullet chat message to each room action handler's showDanmu.
 */
suspend fun BaseRoomContextImpl.notifyDanmu(rsp: BulletChatMessage) {
    roomActionHandlers.forEach {
        it.showDanmu(rsp)
    }
}
