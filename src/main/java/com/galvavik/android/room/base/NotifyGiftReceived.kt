/*
 * Hands the received gift message to onGiftReceived on each room action handler, one after
 * another.
 */
package com.galvavik.android.room.base

import kotlinx.coroutines.CoroutineScope
import unnamed.GiftMessage

internal suspend fun CoroutineScope.notifyGiftReceived(room: BaseRoomContextImpl, gift: GiftMessage) {
    room.roomActionHandlers.forEach {
        it.onGiftReceived(gift)
    }
}
