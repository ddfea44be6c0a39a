package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserTextWithBtn
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

/** Caches [msg] under the sequence number of [notifyMsg] once; for type 1 passes it to every room action handler. */
internal fun BaseRoomContextImpl.cacheAndNotifyUserTextWithBtn(
    notifyMsg: ModuleSyncMessage,
    type: Int?,
    msg: LantaRenMsgUserTextWithBtn
) {

    // The first message for a sequence number is kept; duplicates are not cached over it.
    if (!msgHistory.containsKey(notifyMsg.seq)) try {
        msgHistory.put(notifyMsg.seq, msg)
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }

    // This runs even for duplicates or a failed put, and a null type skips it.
    if (type == 1)
        roomActionHandlers.forEach {
            it.onMsgReceived(msg)
        }
}
