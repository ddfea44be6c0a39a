package com.galvavik.android.main.chat.group.model

import com.galvavik.android.sys.EventBusProxy

/** A group's info changed. convId names the conversation. */
class GroupInfoUpdateEvent(val convId: String) {
    fun post() = EventBusProxy.post(this)
}
