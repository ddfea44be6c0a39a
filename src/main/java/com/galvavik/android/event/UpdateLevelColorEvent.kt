package com.galvavik.android.event

import com.galvavik.android.sys.EventBusProxy

/** The level page's background images (top and bottom) changed with the level shown. */
class UpdateLevelColorEvent(val bgUp: String, val bgDown: String) {
    fun post() = EventBusProxy.post(this)
}
