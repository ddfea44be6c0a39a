package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** The match configuration changed and should be loaded again. */
class RefreshMatchConfigEvent {
    fun post() = EventBusProxy.post(this)
}
