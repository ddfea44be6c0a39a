/*
 * Hands the join toast to onUserJoin on each room action handler, one after another.
 */
package com.galvavik.android.room.base

import kotlinx.coroutines.CoroutineScope
import unnamed.ToastMessage

internal suspend fun CoroutineScope.notifyUserJoin(room: BaseRoomContextImpl, toast: ToastMessage) {
    room.roomActionHandlers.forEach {
        it.onUserJoin(toast)
    }
}
