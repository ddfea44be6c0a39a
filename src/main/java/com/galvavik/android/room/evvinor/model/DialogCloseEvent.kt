package com.galvavik.android.room.evvinor.model

import com.galvavik.android.sys.EventBusProxy

/** Asks the open room dialogs to close. */
class DialogCloseEvent {
    fun post() = EventBusProxy.post(this)
}
