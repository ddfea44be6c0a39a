/*
 * Calls onSeatsRefresh on each room action handler in turn; with no handlers nothing happens.
 */
package com.galvavik.android.room.base

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.notifySeatsRefresh(room: BaseRoomContextImpl) {
    room.roomActionHandlers.forEach {
        it.onSeatsRefresh()
    }
}
