/*
 * Stores a red packet rain send message in room history once per sequence number. When type is 1
 * it posts a holder event on the event bus, then notifies each action handler.
 */
package com.galvavik.android.room.base

import app.bonus.RedPacketRainSendHolder
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRedPacketRainSend
import com.galvavik.android.sys.EventBusProxy
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

internal fun handleRedPacketRainSend(
    impl: BaseRoomContextImpl,
    ptNty: ModuleSyncMessage,
    type: Int?,
    send: LantaRenMsgRedPacketRainSend
) {
    if(!impl.msgHistory.containsKey(ptNty.seq)) {
        try {
            impl.msgHistory[ptNty.seq] = send
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    // A null type, like any value other than 1, skips both the event and handler delivery.
    if (type == 1) {
        val holder = RedPacketRainSendHolder(send)
        EventBusProxy.post(holder)
        impl.roomActionHandlers.forEach {
            it.onMsgReceived(send)
        }
    }
}
