/*
 * Serializable holder of two string id lists and a list of ChatEmojiBean, each defaulting to an
 * empty list.
 */
package com.galvavik.android.main.social.model

import com.galvavik.android.main.chat.model.ChatEmojiBean
import java.io.Serializable

data class ChatEmojiResponse constructor(
    val expressionFidList: List<String> = listOf(),
    val fastExpressionFidList: List<String> = listOf(),
    val expressionList: List<ChatEmojiBean> = listOf()
) : Serializable
