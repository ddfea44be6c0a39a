package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** The task center's red dot should be shown or hidden. */
class RefreshTaskCenterStatusEvent(val show: Boolean = true) {
    fun post() = EventBusProxy.post(this)
}
