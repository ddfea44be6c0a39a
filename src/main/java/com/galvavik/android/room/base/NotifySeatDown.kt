/*
 * Passes the pay order to onSeatDown on each room action handler, one after another.
 */
package com.galvavik.android.room.base

import kotlinx.coroutines.CoroutineScope
import unnamed.PayOrder

internal suspend fun CoroutineScope.notifySeatDown(room: BaseRoomContextImpl, payOrder: PayOrder) {
    room.roomActionHandlers.forEach {
        it.onSeatDown(payOrder)
    }
}
