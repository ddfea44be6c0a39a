package com.galvavik.android.room.base

import kotlinx.coroutines.CoroutineScope

/**
 * Calls onRefresh on every handler; no handlers means no effect.
 */
internal suspend fun CoroutineScope.notifyRoomStateChanged(room: BaseRoomContextImpl) {
    room.roomActionHandlers.forEach {
        it.onRefresh()
    }
}
