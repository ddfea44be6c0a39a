/*
 * Stores the deeplink activity text in the room's message history under its sequence number, then,
 * for type 1, hands it to every room action handler.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenActivityTextWithDeeplink
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

/** 投递带深链的活动文本（DeliverActivityText） */
internal fun BaseRoomContextImpl.deliverActivityText(
    ptNty: ModuleSyncMessage,
    type: Int?,
    deeplink: LantaRenActivityTextWithDeeplink,
) {
    // A repeated seq keeps its first stored entry and is not overwritten.
    if (!this.msgHistory.containsKey(ptNty.seq)) {
        try {
            this.msgHistory[ptNty.seq] = deeplink
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }
    if (type != 1) return
    for (handler in this.roomActionHandlers) {
        handler.onMsgReceived(deeplink)
    }
}
