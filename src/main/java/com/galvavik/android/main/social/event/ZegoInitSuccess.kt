package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** The call's audio engine is ready. */
class ZegoInitSuccess {
    fun post() = EventBusProxy.post(this)
}
