/*
 * Adds the system @ text to message history under ptNty.seq when that key is absent, then
 * dispatches it to the room action handlers for type 1.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgSystemTextWithAT
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

/** 投递带 @ 的系统文本（DeliverSystemTextWithAt） */
internal fun BaseRoomContextImpl.deliverSystemTextWithAt(
    ptNty: ModuleSyncMessage,
    type: Int?,
    at: LantaRenMsgSystemTextWithAT,
) {
    if (!this.msgHistory.containsKey(ptNty.seq)) {
        try {
            this.msgHistory[ptNty.seq] = at
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }
    // Dispatch ignores whether seq was already present, so a duplicate still reaches the handlers.
    if (type != 1) return
    for (handler in this.roomActionHandlers) {
        handler.onMsgReceived(at)
    }
}
