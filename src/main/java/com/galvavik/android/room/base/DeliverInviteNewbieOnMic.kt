/*
 * Saves the newbie mic invite in message history keyed by the notification's seq, and forwards it
 * to each room action handler only when type equals 1.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgInviteNewbieOnMic
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

/** 投递邀新手上麦消息（DeliverInviteNewbieOnMic） */
internal fun BaseRoomContextImpl.deliverInviteNewbieOnMic(
    ptNty: ModuleSyncMessage,
    type: Int?,
    mic: LantaRenMsgInviteNewbieOnMic,
) {
    if (!this.msgHistory.containsKey(ptNty.seq)) {
        try {
            this.msgHistory[ptNty.seq] = mic
        } catch (t: Throwable) {
            // A failed put is only logged, and the type check and dispatch still run afterward.
            CommonLog.e("safeThrowable", t)
        }
    }
    if (type != 1) return
    for (handler in this.roomActionHandlers) {
        handler.onMsgReceived(mic)
    }
}
