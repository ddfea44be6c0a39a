package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.VoiceLuckyRewardMsg
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

/** Caches [msg] under the sequence number of [notifyMsg] once; for type 1 passes it to every room action handler. */
internal fun BaseRoomContextImpl.cacheAndNotifyLuckyReward(
    notifyMsg: ModuleSyncMessage,
    type: Int?,
    msg: VoiceLuckyRewardMsg
) {

    // Only the first message for a sequence number is cached; repeats keep the older entry.
    if (!msgHistory.containsKey(notifyMsg.seq)) try {
        msgHistory.put(notifyMsg.seq, msg)
    } catch (e: Throwable) {
        // A failed put is only logged, and the handlers below still run.
        CommonLog.e("safeThrowable", e)
    }

    if (type == 1)
        roomActionHandlers.forEach {
            it.onMsgReceived(msg)
        }
}
