package com.galvavik.android.main.chat.model

import com.galvavik.android.main.chat.context.ChatCode
import com.lanvalix.gim.sdk.model.message.ElementType

/**
 * The message types a chat push notification describes in its own words.
 */
enum class ChatPushType(val code: Int) {
    TEXT(ElementType.Text.code),
    IMG(ElementType.Pic.code),
    CALL(ChatCode.CHAT_VOICE_MSG_CODE_1V1.code),
}
