package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserTextWithBtn
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

/** Caches [msg] under the sequence number of [notifyMsg] once; for type 1 passes it to every room action handler. */
internal fun BaseRoomContextImpl.cacheAndNotifyUserTextWithBtnAlt(
    notifyMsg: ModuleSyncMessage,
    type: Int?,
    msg: LantaRenMsgUserTextWithBtn
) {

    // A repeated sequence number leaves the earlier cached message in place.
    if (!msgHistory.containsKey(notifyMsg.seq)) try {
        msgHistory.put(notifyMsg.seq, msg)
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }

    // This is reached even when caching failed or was skipped; a null or other type notifies
    // nobody.
    if (type == 1)
        roomActionHandlers.forEach {
            it.onMsgReceived(msg)
        }
}
