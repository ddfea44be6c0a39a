package com.galvavik.android.main.chat.group.model

import com.galvavik.android.sys.EventBusProxy

/** Closes the group member card. */
class DismissIMUserMiniCardEvent {
    fun post() = EventBusProxy.post(this)
}
