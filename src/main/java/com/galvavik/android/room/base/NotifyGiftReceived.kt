package com.galvavik.android.room.base

import kotlinx.coroutines.CoroutineScope
import unnamed.GiftMessage

/**
 * Every room action handler receives the same GiftMessage object, in turn.
 */
internal suspend fun CoroutineScope.notifyGiftReceived(room: BaseRoomContextImpl, gift: GiftMessage) {
    room.getRoomActionHandlers().forEach {
        it.onGiftReceived(gift)
    }
}
