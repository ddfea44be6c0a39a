/*
 * Calls onAllMicClosed on each of the room's action handlers in turn; with no handlers nothing
 * happens.
 */
package com.galvavik.android.room.base

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.notifyAllMicClosed(room: BaseRoomContextImpl) {
    room.roomActionHandlers.forEach {
        it.onAllMicClosed()
    }
}
