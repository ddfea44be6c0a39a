package com.galvavik.android.main.chat.event

import com.galvavik.android.sys.EventBusProxy

/** The user completed their profile from the chat guide. */
class ChatPerfectInfoEvent {
    fun post() = EventBusProxy.post(this)
}
