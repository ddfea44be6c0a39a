package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** Shows or hides the shadow mask over the main screen's bottom bar. */
class MainBottomMaskShadowEvent(val show: Boolean) {
    fun post() = EventBusProxy.post(this)
}
