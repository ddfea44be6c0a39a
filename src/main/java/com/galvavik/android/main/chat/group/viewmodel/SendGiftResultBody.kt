/*
 * Passes a finished gift send to the view as one SendGiftResultEvent on eventFlow, carrying the
 * send type, gift, count and server response as received.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.gift.model.SendGiftResult
import com.galvavik.android.sys.net.ResponseDTO
import libx.arch.mvi.emitEvent

internal suspend fun GroupChatDetailViewModel.sendGiftResultBody(
        sendType: Int,
        gift: GiftBean,
        sendCount: Int,
        result: ResponseDTO<SendGiftResult>
) {
    emitEvent(eventFlow, GroupChatViewEvent.SendGiftResultEvent(sendType, gift, sendCount, result))
}
