package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** Asks the matching screen to close. */
class CloseMatchingActivityEvent {
    fun post() = EventBusProxy.post(this)
}
