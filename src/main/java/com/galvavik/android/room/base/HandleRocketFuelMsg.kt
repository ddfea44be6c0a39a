/*
 * Records a rocket fuel message in room history, keeping the first entry for a sequence number,
 * and delivers it to every action handler when type is 1.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenRocketFuelMsgSent
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

internal fun handleRocketFuelMsg(
    impl: BaseRoomContextImpl,
    ptNty: ModuleSyncMessage,
    type: Int?,
    sent: LantaRenRocketFuelMsgSent
) {
    if(!impl.msgHistory.containsKey(ptNty.seq)) {
        try {
            impl.msgHistory[ptNty.seq] = sent
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    // The history write runs whatever the type, so other types are stored but not delivered.
    if (type == 1) {
        impl.roomActionHandlers.forEach {
            it.onMsgReceived(sent)
        }
    }
}
