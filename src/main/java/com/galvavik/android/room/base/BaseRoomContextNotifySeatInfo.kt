package com.galvavik.android.room.base

/**
 * Fetches seat info once and passes it to every handler; a null result notifies none.
 */
suspend fun BaseRoomContextImpl.notifySeatInfo() {
    getRoomSeatInfo()?.apply {
        roomActionHandlers.forEach {
            it.onSeatInfo(this)
        }
    }

}
