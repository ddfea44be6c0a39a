package com.galvavik.android.main.chat.group.model

import com.galvavik.android.sys.EventBusProxy

/** A conversation changed (classify, pin, no-disturb or content). convId names the conversation. */
class ConversationChangeEvent(val convId: String) {
    fun post() = EventBusProxy.post(this)
}
