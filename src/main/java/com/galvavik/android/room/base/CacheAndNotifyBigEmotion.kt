package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserTextWithBigEmotion
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

/** Caches [emotion] under the sequence number of [notifyMsg] once; for type 1 passes it to every room action handler. */
internal fun BaseRoomContextImpl.cacheAndNotifyBigEmotion(
    notifyMsg: ModuleSyncMessage,
    type: Int?,
    emotion: LantaRenMsgUserTextWithBigEmotion
) {

    // The earliest emotion for a sequence number wins; later ones stay out of the cache.
    if (!msgHistory.containsKey(notifyMsg.seq)) try {
        msgHistory.put(notifyMsg.seq, emotion)
    } catch (e: Throwable) {
        // Errors from put are swallowed so notification still goes ahead.
        CommonLog.e("safeThrowable", e)
    }

    if (type == 1)
        roomActionHandlers.forEach {
            it.onMsgReceived(emotion)
        }
}
