/*
 * Follows the same flow as deliverSystemTextWithAt: the first entry per seq goes into message
 * history, and type 1 triggers onMsgReceived on every room action handler.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgSystemTextWithAT
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

/** 投递带 @ 的系统文本，另一入口（DeliverSystemTextWithAtAlt） */
internal fun BaseRoomContextImpl.deliverSystemTextWithAtAlt(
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
    // For example, type 2 or null returns here with no handler called.
    if (type != 1) return
    for (handler in this.roomActionHandlers) {
        handler.onMsgReceived(at)
    }
}
