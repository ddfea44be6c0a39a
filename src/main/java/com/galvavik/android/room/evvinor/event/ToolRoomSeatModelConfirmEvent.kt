package com.galvavik.android.room.evvinor.event

import com.galvavik.android.sys.EventBusProxy

/** The owner confirmed a change of the room's seat model. */
class ToolRoomSeatModelConfirmEvent {
    fun post() = EventBusProxy.post(this)
}
