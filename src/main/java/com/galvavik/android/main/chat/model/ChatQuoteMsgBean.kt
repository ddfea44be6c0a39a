package com.galvavik.android.main.chat.model

import java.io.Serializable

/**
 * A text that quotes an earlier message of the conversation: the text, and the chat seq and
 * element type of the quoted message.
 */
data class ChatQuoteMsgBean(
    val text: String? = null,
    val quoteSeq: Long? = null,
    val quoteElemType: Int? = null,
) : Serializable
