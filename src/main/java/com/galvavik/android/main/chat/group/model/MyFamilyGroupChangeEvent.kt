package com.galvavik.android.main.chat.group.model

import com.galvavik.android.sys.EventBusProxy

/** The user's own family group changed (joined, left or dissolved). */
class MyFamilyGroupChangeEvent {
    fun post() = EventBusProxy.post(this)
}
