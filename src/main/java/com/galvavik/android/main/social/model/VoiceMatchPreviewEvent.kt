package com.galvavik.android.main.social.model

import com.galvavik.android.sys.EventBusProxy

/** A voice match partner was found and its preview screen opens, so the matching screen closes. */
class VoiceMatchPreviewEvent {
    fun post() = EventBusProxy.post(this)
}
