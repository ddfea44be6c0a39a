package com.galvavik.android.room.base

/**
 * Calls onEnterRoom on each room action handler, passing no data.
 */
suspend fun BaseRoomContextImpl.notifyEnterRoom() {
    roomActionHandlers.forEach {
        it.onEnterRoom()
    }
}
