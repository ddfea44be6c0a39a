package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** The user chose to speed up matching. */
class MatchingSpeedEvent(val speed: Boolean) {
    fun post() = EventBusProxy.post(this)
}
