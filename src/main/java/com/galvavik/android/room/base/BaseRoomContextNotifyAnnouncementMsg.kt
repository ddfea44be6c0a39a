/*
 * Stores an announcement in msgHistory keyed by the sync message's seq, then passes it to every
 * room action handler only when type is 1.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenAnnouncementMsg
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

suspend fun BaseRoomContextImpl.notifyAnnouncementMsg(
    ptNty: ModuleSyncMessage,
    type: Int?,
    msg: LantaRenAnnouncementMsg
) {
    // A seq already present keeps its first message; duplicates are not overwritten.
    if (!msgHistory.containsKey(ptNty.seq)) {
        try {
            msgHistory[ptNty.seq] = msg
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    if (type == 1) {
        roomActionHandlers.forEach {
            it.onMsgReceived(msg)
        }
    }
}
