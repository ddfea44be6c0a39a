package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** Asks any playing voice message to stop. */
class StopPlayAudioEvent {
    fun post() = EventBusProxy.post(this)
}
