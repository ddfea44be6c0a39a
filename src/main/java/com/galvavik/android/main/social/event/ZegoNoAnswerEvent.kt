package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** The called user did not answer. */
class ZegoNoAnswerEvent {
    fun post() = EventBusProxy.post(this)
}
