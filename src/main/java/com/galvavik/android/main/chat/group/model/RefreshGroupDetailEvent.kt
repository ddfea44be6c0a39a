package com.galvavik.android.main.chat.group.model

import com.galvavik.android.sys.EventBusProxy

/** A family group's details changed and its screens reload them. */
class RefreshGroupDetailEvent {
    fun post() = EventBusProxy.post(this)
}
