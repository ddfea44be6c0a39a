/*
 * Stores a ring-sent message in the room history under its sync sequence unless one is already
 * there, then passes it to each room action handler.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgRingSent
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

internal fun BaseRoomContextImpl.recordRingSent(ptNty: ModuleSyncMessage, sent: LantaRenMsgRingSent) {

    if (!msgHistory.containsKey(ptNty.seq)) {
        try {
            msgHistory[ptNty.seq] = sent
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    for (h in roomActionHandlers) {
        h.onMsgReceived(sent)
    }
}
