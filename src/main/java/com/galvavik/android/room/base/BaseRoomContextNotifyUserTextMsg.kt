/*
 * Records a user text message in msgHistory under the sync message's seq and, only when type is 1,
 * delivers it to each room action handler.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserText
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

suspend fun BaseRoomContextImpl.notifyUserTextMsg(
    ptNty: ModuleSyncMessage,
    type: Int?,
    lantaRenMsgUserText: LantaRenMsgUserText
) {
    // The first message stored for a seq is kept, so a repeated seq, e.g. 42 arriving twice,
    // leaves the earlier entry in place.
    if (!msgHistory.containsKey(ptNty.seq)) {
        try {
            msgHistory[ptNty.seq] = lantaRenMsgUserText
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    if (type == 1) {
        roomActionHandlers.forEach {
            it.onMsgReceived(lantaRenMsgUserText)
        }
    }
}
