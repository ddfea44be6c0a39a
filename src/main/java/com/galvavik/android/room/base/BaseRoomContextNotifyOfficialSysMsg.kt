/*
 * Stores an official system message in msgHistory under its sync seq, then hands it to every
 * handler's onMsgReceived only when type is 1.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenOfficialSysMsg
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

suspend fun BaseRoomContextImpl.notifyOfficialSysMsg(
    ptNty: ModuleSyncMessage,
    type: Int?,
    msg: LantaRenOfficialSysMsg
) {
    if (!msgHistory.containsKey(ptNty.seq)) {
        try {
            msgHistory[ptNty.seq] = msg
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    // A null type, or any value other than 1, keeps the message in history without dispatching it.
    if (type == 1) {
        roomActionHandlers.forEach {
            it.onMsgReceived(msg)
        }
    }
}
