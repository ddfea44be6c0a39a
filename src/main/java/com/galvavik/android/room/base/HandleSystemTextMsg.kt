/*
 * Records a system text message in room history once per sequence number, and hands it to every
 * action handler when type is 1.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgSystemTextWithAT
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

internal fun handleSystemTextMsg(
    impl: BaseRoomContextImpl,
    ptNty: ModuleSyncMessage,
    type: Int?,
    at: LantaRenMsgSystemTextWithAT
) {
    if(!impl.msgHistory.containsKey(ptNty.seq)) {
        try {
            // A failed write is logged under the safeThrowable tag and processing continues.
            impl.msgHistory[ptNty.seq] = at
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    if (type == 1) {
        impl.roomActionHandlers.forEach {
            it.onMsgReceived(at)
        }
    }
}
