package com.galvavik.android.main.chat.group.model

import com.galvavik.android.sys.EventBusProxy

/** A group chat was dissolved. convId names the conversation. */
class GroupChatDismissEvent(val convId: String) {
    fun post() = EventBusProxy.post(this)
}
