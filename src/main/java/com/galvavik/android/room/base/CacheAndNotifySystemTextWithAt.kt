package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgSystemTextWithAT
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

/** Caches [msg] under the sequence number of [notifyMsg] once; for type 1 passes it to every room action handler. */
internal fun BaseRoomContextImpl.cacheAndNotifySystemTextWithAt(
    notifyMsg: ModuleSyncMessage,
    type: Int?,
    msg: LantaRenMsgSystemTextWithAT
) {

    // Caching is skipped when the sequence number is present, keeping the first message stored.
    if (!msgHistory.containsKey(notifyMsg.seq)) try {
        msgHistory.put(notifyMsg.seq, msg)
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }

    // Handlers get every type-1 message, cached or not, including repeats.
    if (type == 1)
        roomActionHandlers.forEach {
            it.onMsgReceived(msg)
        }
}
