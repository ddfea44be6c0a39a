package com.galvavik.android.main.social.event

import unnamed.PayResult
import com.galvavik.android.sys.EventBusProxy

/** A voice call finished; data is the server's result for it. */
class RallaLiaFinishEvent(val data: PayResult?) {
    fun post() = EventBusProxy.post(this)
}
