package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** Whether the home page may be pulled to refresh now. */
class HomeCanRefresh(val can: Boolean) {
    fun post() = EventBusProxy.post(this)
}
