package com.galvavik.android.room.event

import com.galvavik.android.sys.EventBusProxy

/** Asks the room screen to show the rocket panel. */
class RocketShowEvent {
    fun post() = EventBusProxy.post(this)
}
