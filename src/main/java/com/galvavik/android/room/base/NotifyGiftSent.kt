/*
 * Stores a sent-gift message in the room's history under the sync message's sequence number,
 * unless that number is already present, then may forward it to handlers. If the history write
 * throws, the error is logged and dispatch still runs.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgGiftSent
import kotlinx.coroutines.CoroutineScope
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

internal suspend fun CoroutineScope.notifyGiftSent(room: BaseRoomContextImpl, ptNty: ModuleSyncMessage, type: Int?, sent: LantaRenMsgGiftSent) {
    // Remember the message under its sequence number only once
    if (!room.msgHistory.containsKey(ptNty.seq)) {
        try {
            room.msgHistory[ptNty.seq] = sent
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    // Only type 1 reaches onMsgReceived; null or any other value leaves the message stored but
    // unannounced.
    when (type) {
        1 -> {
            room.roomActionHandlers.forEach {
                it.onMsgReceived(sent)
            }
        }
    }
}
