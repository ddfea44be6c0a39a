package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** The current user is speaking in a voice call. */
class MineSoundLevelEvent {
    fun post() = EventBusProxy.post(this)
}
