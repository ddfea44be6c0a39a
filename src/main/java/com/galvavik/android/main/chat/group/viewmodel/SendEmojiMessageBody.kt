/*
 * Sends a built-in system emoji to the group conversation, using the same fid for all three
 * FaceInfo fields. If the builder returns null nothing is sent; otherwise it sends, scrolls to the
 * bottom, then handles the result.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.model.message.FaceInfo
import com.lanvalix.gim.sdk.model.message.FaceType
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.main.chat.utils.ChatMessageBuilder

private suspend fun GroupChatDetailViewModel.sendEmojiMessageBody(fid: String) {
    val message =
            ChatMessageBuilder.createEmojiMessage(
                    FaceInfo(fid, fid, fid, FaceType.SYSTEM),
                    conversationId,
                    TalkType.Talk_C2G
            ) ?: return
    sendMessages(arrayListOf(message), true)
    scrollToBottom()
    handleSendResult(message)
}
