package com.galvavik.android.main.chat.group.model

/**
 * The folder a conversation is sorted into on the chat list; family group chats have their own.
 */
enum class ConversationClassify(val value: Int) {
    Unknown(0),
    FamilyGroup(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): ConversationClassify = entries.firstOrNull { it.value == value } ?: Unknown
    }
}
