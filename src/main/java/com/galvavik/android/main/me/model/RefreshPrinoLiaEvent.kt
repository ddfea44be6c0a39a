package com.galvavik.android.main.me.model

import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.sys.EventBusProxy

/** A gift was sent to this user; the gift walls update its count (lit) or drop it (unlit). */
class RefreshPrinoLiaEvent(val gift: GiftBean) {
    fun post() = EventBusProxy.post(this)
}
