package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** A system phone call started, so the app's call or match screens close. */
class SystemPhoneCallEvent {
    fun post() = EventBusProxy.post(this)
}
