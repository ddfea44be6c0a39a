package com.galvavik.android.main.me.model

import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.sys.EventBusProxy

/** A gift was sent from the gift wall; its effect plays on the profile page. */
class PlayPrinoLiaEvent(val gift: GiftBean) {
    fun post() = EventBusProxy.post(this)
}
