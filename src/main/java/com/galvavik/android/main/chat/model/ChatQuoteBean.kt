package com.galvavik.android.main.chat.model

import com.galvavik.android.login.model.BaseUserInfo
import com.lanvalix.gim.sdk.model.message.GimMessage
import java.io.Serializable

/**
 * The message being quoted in the input bar, with the user who sent it.
 */
class ChatQuoteBean(val gimMessage: GimMessage, val user: BaseUserInfo) : Serializable
