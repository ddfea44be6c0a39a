package com.galvavik.android.room.base

/** Notifies every room action handler when a seat state is present. */
internal fun BaseRoomContextImpl.notifyGiftUpdateIfSeated() {
    val roomSeatState = getRoomSeatState()
    // With no seat state, handlers never hear the gift update.
    if (roomSeatState != null) roomActionHandlers.forEach {
        it.onGiftUpdate()
    }
}
