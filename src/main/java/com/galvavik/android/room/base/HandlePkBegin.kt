/*
 * Records a PK-begin message once per sequence number and applies the PK to the room context. It
 * then tells action handlers and listeners that the PK started, and reports the message as
 * received when type is 1.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgPkBegin
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage
import unnamed.PkMessage

internal fun handlePkBegin(
    impl: BaseRoomContextImpl,
    ptNty: ModuleSyncMessage,
    pk: PkMessage?,
    type: Int?,
    begin: LantaRenMsgPkBegin
) {
    if(!impl.msgHistory.containsKey(ptNty.seq)) {
        try {
            impl.msgHistory[ptNty.seq] = begin
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    // A null pk throws here, after the history write has already run.
    impl.onStartInfo(pk!!)
    impl.roomActionHandlers.forEach {
        it.onPkStart(pk, false)
    }
    impl.listeners.forEach {
        it.onPkStart(pk, false)
    }
    if (type == 1) {
        impl.roomActionHandlers.forEach {
            it.onMsgReceived(begin)
        }
    }
}
