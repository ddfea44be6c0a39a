package com.galvavik.android.main.me.model

import com.galvavik.android.sys.EventBusProxy

/** The new-follower red dot was seen or cleared and must be hidden. */
class HideNewFollowerRedEvent {
    fun post() = EventBusProxy.post(this)
}
