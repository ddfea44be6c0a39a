/*
 * Handles a PK end. It stores the end message once per sequence number, passes the result to
 * dispatchEndInfo, then calls onPkResult with false on action handlers and then listeners.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgPkEnd
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage
import unnamed.PkResult

internal fun dispatchPkEnd(
    impl: BaseRoomContextImpl,
    ptNty: ModuleSyncMessage,
    msg: PkResult,
    type: Int?,
    lantaRenMsgPkEnd: LantaRenMsgPkEnd
) {
    // Remember the message once per sequence number
    if (!impl.msgHistory.containsKey(ptNty.seq)) {
        try {
            impl.msgHistory[ptNty.seq] = lantaRenMsgPkEnd
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    // This runs before any onPkResult callback.
    impl.dispatchEndInfo(msg)
    impl.roomActionHandlers.forEach {
        it.onPkResult(msg, false)
    }
    impl.listeners.forEach {
        it.onPkResult(msg, false)
    }
    // Delivery to the message feed depends on type being 1. The result callbacks above run for
    // every type.
    if (type == 1) {
        impl.roomActionHandlers.forEach {
            it.onMsgReceived(lantaRenMsgPkEnd)
        }
    }
}
