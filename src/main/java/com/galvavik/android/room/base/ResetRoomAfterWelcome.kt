/*
 * Sets room position and mode to 1, hides the room, and reports status 1 to handlers.
 */
package com.galvavik.android.room.base

internal fun resetRoomAfterWelcome(impl: BaseRoomContextImpl) {
    impl.roomPosition = 1
    impl.roomMode = 1
    impl.roomVisible = false
    impl.roomActionHandlers.forEach {
        it.onRoomStatusChange(1)
    }
}
