package com.galvavik.android.room.event

import com.galvavik.android.sys.EventBusProxy
import unnamed.UserProfile3

/**
 * A mystery man in the room showed himself: data holds his mystery name, real name and avatar.
 */
class PTNtyMisterOffEvent(val data: UserProfile3) {
    fun post() = EventBusProxy.post(this)
}
