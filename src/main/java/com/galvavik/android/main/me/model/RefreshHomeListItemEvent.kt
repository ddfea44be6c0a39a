package com.galvavik.android.main.me.model

import com.galvavik.android.sys.EventBusProxy

/** The home list row of this user changed (a hello was sent) and must be refreshed. */
class RefreshHomeListItemEvent(val uid: Long) {
    fun post() = EventBusProxy.post(this)
}
