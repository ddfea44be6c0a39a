/*
 * Sealed set of MviEvent types for chat: a message update with optional scroll-to-bottom and
 * highlight flags, a highlight toggle keyed by chatSeq, a jump to a quoted message, and
 * recommended reply strings.
 */
package com.galvavik.android.main.chat.single

import com.lanvalix.gim.sdk.model.message.GimMessage
import libx.arch.mvi.MviEvent
import unnamed.ChatMessage2

sealed class ChatEvent : MviEvent {
    data class UpdateMessageEvent(
        val gimMessage: GimMessage,
        val lastToBottom: Boolean = false,
        val highlight: Boolean = false,
    ) : ChatEvent()

    data class ShowHighlightAnimationEvent(val chatSeq: Long, val show: Boolean) : ChatEvent()

    data class ScrollToQuoteMsgEvent(val quoteMsg: ChatMessage2) : ChatEvent()

    data class UpdateRecommendReplyEvent(val data: List<String>) : ChatEvent()
}
