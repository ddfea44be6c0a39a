package com.galvavik.android.room.event

import com.galvavik.android.sys.EventBusProxy
import unnamed.ComboFuelNotice

/**
 * A rocket fuel gift was sent in the room: data holds the sender, the fuel icon and count, and the
 * top fuel senders.
 */
class PTNtyRocketFuelSendEvent(val data: ComboFuelNotice) {
    fun post() = EventBusProxy.post(this)
}
