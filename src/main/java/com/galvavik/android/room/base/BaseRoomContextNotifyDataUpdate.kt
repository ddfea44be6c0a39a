package com.galvavik.android.room.base

import unnamed.LevelBadge

/**
 * Passes a LevelBadge update to each room action handler's onDataUpdate.
 */
suspend fun BaseRoomContextImpl.notifyDataUpdate(data: LevelBadge) {
    roomActionHandlers.forEach {
        it.onDataUpdate(data)
    }
}
