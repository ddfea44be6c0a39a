/*
 * Reports a lucky gift result to every room action handler, stores the message by sequence number,
 * and reports it as received only when type is 1.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.msg.repository.model.VoiceLuckyGiftMsg
import unnamed.GiftSendResult
import unnamed.ModuleSyncMessage

internal fun handleLuckyGiftMsg(
    impl: BaseRoomContextImpl,
    ptNty: ModuleSyncMessage,
    luckyMsg: VoiceLuckyGiftMsg,
    type: Int?,
    msg: GiftSendResult
) {
    // 处理幸运礼物结果
    impl.roomActionHandlers.forEach {
        it.onLuckyGift(msg.luckyGiftResult)
    }
    // This write has no containsKey check, so a repeated seq replaces the earlier entry.
    impl. msgHistory[ptNty.seq] = luckyMsg
    if (type == 1) {
        impl.roomActionHandlers.forEach {
            it.onMsgReceived(luckyMsg)
        }
    }
}
