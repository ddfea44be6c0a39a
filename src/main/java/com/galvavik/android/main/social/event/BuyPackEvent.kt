package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** A recharge pack was bought. */
class BuyPackEvent {
    fun post() = EventBusProxy.post(this)
}
