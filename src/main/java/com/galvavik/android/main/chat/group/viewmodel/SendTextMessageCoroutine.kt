/*
 * Builds a group text message from the text, mentions and optional quote, sends it, then updates
 * the chat view. After the send it scrolls to the bottom, clears the quote if one was used,
 * refreshes from the sent message, and records mention-all use.
 */
package com.galvavik.android.main.chat.group.viewmodel

import app.mention.MentionedUser
import app.settings.GroupChatMkv
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.main.chat.model.ChatQuoteBean
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import libx.arch.mvi.MviRepoUtils

suspend fun sendTextMessageCoroutine(
    viewModel: GroupChatDetailViewModel,
    atUserList: List<MentionedUser>,
    text: String,
    quoteBean: ChatQuoteBean?
) {
    // One mention-all entry is enough to mark the whole message as mention-all.
    val isAtAll = atUserList.any { it.isAtAll }
    // If the builder returns null, the function returns here and no later step runs.
    val gimMsg = ChatMessageBuilder.createTextMessage(
        message = text,
        convId = viewModel.conversationId,
        talkType = TalkType.Talk_C2G,
        atUserList = atUserList,
        isAtAll = isAtAll,
        quoteMsg = quoteBean,
    ) ?: return

    viewModel.sendMessages(arrayListOf(gimMsg), true)

    viewModel.scrollToBottom()

    if (quoteBean != null) {
        MviRepoUtils.emit(viewModel, viewModel.eventFlow, GroupChatViewEvent.DeleteQuoteEvent)
    }

    viewModel.refreshMessage(sourceMsg = gimMsg)

    if (isAtAll) {
        GroupChatMkv.recordAtAllUsage()
    }
}
