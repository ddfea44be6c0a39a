package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** The other user is speaking in a voice call. */
class OtherSoundLevelEvent {
    fun post() = EventBusProxy.post(this)
}
