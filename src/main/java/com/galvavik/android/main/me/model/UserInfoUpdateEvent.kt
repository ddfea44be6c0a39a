package com.galvavik.android.main.me.model

import com.galvavik.android.sys.EventBusProxy

/** The signed-in user's profile changed on the server. */
class UserInfoUpdateEvent {
    fun post() = EventBusProxy.post(this)
}
