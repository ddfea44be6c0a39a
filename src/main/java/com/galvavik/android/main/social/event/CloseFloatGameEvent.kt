package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** Asks the floating game window to close. */
class CloseFloatGameEvent {
    fun post() = EventBusProxy.post(this)
}
