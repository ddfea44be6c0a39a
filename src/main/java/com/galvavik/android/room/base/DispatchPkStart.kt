/*
 * Handles a PK start. It stores the begin message once per sequence number and passes the
 * PkMessage to onStartInfo. It then calls onPkStart with true on action handlers first and
 * listeners second.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgPkBegin
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage
import unnamed.PkMessage

internal fun dispatchPkStart(
    impl: BaseRoomContextImpl,
    ptNty: ModuleSyncMessage,
    msg: PkMessage,
    type: Int?,
    lantaRenMsgPkBegin: LantaRenMsgPkBegin
) {
    // Remember the message once per sequence number
    if (!impl.msgHistory.containsKey(ptNty.seq)) {
        try {
            impl.msgHistory[ptNty.seq] = lantaRenMsgPkBegin
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    impl.onStartInfo(msg)
    impl.roomActionHandlers.forEach {
        it.onPkStart(msg, true)
    }
    impl.listeners.forEach {
        it.onPkStart(msg, true)
    }
    // Only type 1 sends the message to handlers as received. The start callbacks above run for
    // every type.
    if (type == 1) {
        impl.roomActionHandlers.forEach {
            it.onMsgReceived(lantaRenMsgPkBegin)
        }
    }
}
