package com.galvavik.android.room.event

import com.galvavik.android.sys.EventBusProxy

/** Asks the room's emoji panel to close. */
class DismissRoomEmojiPanelEvent {
    fun post() = EventBusProxy.post(this)
}
