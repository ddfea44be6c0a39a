package com.galvavik.android.room.event

import com.galvavik.android.sys.EventBusProxy

/** The user has entered a room and its screen is ready. */
class EnterRoomSuccessEvent {
    fun post() = EventBusProxy.post(this)
}
