package com.galvavik.android.main.me.model

import com.galvavik.android.sys.EventBusProxy

/** The friend list changed (a follow-back) and the contact lists reload. */
class RefreshFriendEvent {
    fun post() = EventBusProxy.post(this)
}
