package com.galvavik.android.room.event

import com.galvavik.android.sys.EventBusProxy

/** The public chat of the room with this id was cleared. */
class ClearRoomChatEvent(val roomId: Long) {
    fun post() = EventBusProxy.post(this)
}
