/*
 * Sends an animated emoji effect to the group conversation. The slot-machine path keeps the
 * model's icon plus a random number, while other effects use a random extraFids entry. Sending,
 * scrolling to the bottom and result handling follow in that order.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatAnimBean
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import java.util.Random

internal suspend fun GroupChatDetailViewModel.sendEmojiEffectMessageBody(
        isSlotMachine: Boolean,
        emojiBean: LantaRenSeatBigEmotionModel
) {
    val data = if (isSlotMachine) {
        // The random value ranges from 0 to 998, since nextInt excludes its bound.
        ChatAnimBean(emojiBean.type, emojiBean.icon, emojiBean.gifUrl, Random().nextInt(999))
    } else {
        // Pick a random frame from the extra fids
        val list = emojiBean.extraFids
        // A null list, an empty list or an empty entry returns before any message is built.
        val fid = if (list.isNullOrEmpty()) "" else list[Random().nextInt(list.size)]
        if (fid.isNullOrEmpty()) {
            return
        }
        ChatAnimBean(emojiBean.type, fid, emojiBean.gifUrl)
    }
    val message = ChatMessageBuilder.createEmojiEffect(
            conversationId,
            data,
            ChatCode.SEND_ANIM.code,
            TalkType.Talk_C2G
    ) ?: return
    sendMessages(arrayListOf(message), true)
    scrollToBottom()
    handleSendResult(message)
}
