/*
 * Puts the official @ message into message history if its seq is new, then notifies all room
 * action handlers when type is 1.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgOfficialWithAT
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

/** 投递带 @ 的官方消息（DeliverOfficialMsg） */
internal fun BaseRoomContextImpl.deliverOfficialMsg(
    ptNty: ModuleSyncMessage,
    type: Int?,
    msg: LantaRenMsgOfficialWithAT,
) {
    if (!this.msgHistory.containsKey(ptNty.seq)) {
        try {
            this.msgHistory[ptNty.seq] = msg
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }
    // A null type, or any value besides 1, leaves the message only in history.
    if (type != 1) return
    for (handler in this.roomActionHandlers) {
        handler.onMsgReceived(msg)
    }
}
