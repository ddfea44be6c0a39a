package com.galvavik.android.main.me.model

import com.galvavik.android.sys.EventBusProxy

/** The me page scrolled; alpha (0 at the top, 1 after 400 px) is the opacity of the bar background. */
class UpdateStatusBarEvent(val alpha: Float) {
    fun post() = EventBusProxy.post(this)
}
