package com.galvavik.android.main.chat.group.model

import com.galvavik.android.sys.EventBusProxy

/** The user's member info in a group changed. convId names the conversation. */
class GroupMemberInfoUpdateEvent(val convId: String) {
    fun post() = EventBusProxy.post(this)
}
