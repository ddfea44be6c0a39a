package com.galvavik.android.main.me.model

import com.galvavik.android.sys.EventBusProxy

/** The loaded profile's picture wall, and whether its rich level allows a flashing background. */
class RefreshProfileBackgroundEvent(val photoWall: List<String>?, val allowFlashBackground: Boolean?) {
    fun post() = EventBusProxy.post(this)
}
