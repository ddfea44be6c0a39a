/*
 * Records the user text with button in message history once per seq and, when type is 1, passes it
 * to each registered room action handler.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserTextWithBtn
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

/** 投递用户文本含按钮（DeliverUserTextWithBtn） */
internal fun BaseRoomContextImpl.deliverUserTextWithBtn(
    ptNty: ModuleSyncMessage,
    type: Int?,
    btn: LantaRenMsgUserTextWithBtn,
) {
    // Checking first means a later message with the same seq never replaces the earlier one.
    if (!this.msgHistory.containsKey(ptNty.seq)) {
        try {
            this.msgHistory[ptNty.seq] = btn
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }
    if (type != 1) return
    for (handler in this.roomActionHandlers) {
        handler.onMsgReceived(btn)
    }
}
