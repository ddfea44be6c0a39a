package com.galvavik.android.main.chat.model

import com.galvavik.android.main.chat.action.ChatItemOption

/**
 * One button of a message's option popup: the option and what pressing it does.
 */
class ChatItemOptionBean(val opType: ChatItemOption, val action: Runnable) {
    override fun toString(): String = opType.name
}
