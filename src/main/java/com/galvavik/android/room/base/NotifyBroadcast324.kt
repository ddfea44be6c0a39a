/*
 * Passes the broadcast to onBroadcast on each room action handler in turn, tagged with the fixed
 * code 324.
 */
package com.galvavik.android.room.base

import kotlinx.coroutines.CoroutineScope
import unnamed.Broadcast

internal suspend fun CoroutineScope.notifyBroadcast324(room: BaseRoomContextImpl, broadcast: Broadcast) {
    room.roomActionHandlers.forEach {
        it.onBroadcast(324, broadcast)
    }
}
