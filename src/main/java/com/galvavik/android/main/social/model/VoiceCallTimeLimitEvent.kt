package com.galvavik.android.main.social.model

import com.galvavik.android.sys.EventBusProxy

/** The voice call reached its time limit and its screen closes. */
class VoiceCallTimeLimitEvent {
    fun post() = EventBusProxy.post(this)
}
