package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** The app went to the background (or is about to restart), so playing media should stop. */
class AppPausedEvent {
    fun post() = EventBusProxy.post(this)
}
