/*
 * Calls onCountChange on each room action handler, reading room.roomMode afresh for every handler.
 */
package com.galvavik.android.room.base

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.notifyCountChange(room: BaseRoomContextImpl) {
    room.roomActionHandlers.forEach {
        it.onCountChange(room.roomMode)
    }
}
