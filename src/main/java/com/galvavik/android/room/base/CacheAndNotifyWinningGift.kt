package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.VoiceWinningGiftMsg
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

/** Caches [msg] under the sequence number of [notifyMsg] once; for type 1 passes it to every room action handler. */
internal fun BaseRoomContextImpl.cacheAndNotifyWinningGift(
    notifyMsg: ModuleSyncMessage,
    type: Int?,
    msg: VoiceWinningGiftMsg
) {

    // Duplicate sequence numbers are not cached again, yet handlers below are still notified for
    // them.
    if (!msgHistory.containsKey(notifyMsg.seq)) try {
        msgHistory.put(notifyMsg.seq, msg)
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }

    // A null type counts as not 1, so the message is cached without notification.
    if (type == 1)
        roomActionHandlers.forEach {
            it.onMsgReceived(msg)
        }
}
