/*
 * Hands the operator toast to onUserLeave on each room action handler, one after another.
 */
package com.galvavik.android.room.base

import kotlinx.coroutines.CoroutineScope
import unnamed.OperatorToast

internal suspend fun CoroutineScope.notifyUserLeave(room: BaseRoomContextImpl, toast: OperatorToast) {
    room.roomActionHandlers.forEach {
        it.onUserLeave(toast)
    }
}
