/*
 * Records a red packet rain result in room history once per sequence number, and forwards it to
 * every action handler when type is 1.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.LantaRenMsgRedPacketRainResult
import libx.android.common.CommonLog
import unnamed.ModuleSyncMessage

internal fun handleRedPacketRainResult(
    impl: BaseRoomContextImpl,
    ptNty: ModuleSyncMessage,
    type: Int?,
    result: LantaRenMsgRedPacketRainResult
) {
    if(!impl.msgHistory.containsKey(ptNty.seq)) {
        // An exception from the map write is logged, not rethrown, so handler delivery still runs.
        try {
            impl.msgHistory[ptNty.seq] = result
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    if (type == 1) {
        impl.roomActionHandlers.forEach {
            it.onMsgReceived(result)
        }
    }
}
