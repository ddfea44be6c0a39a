package com.galvavik.android.room.event

import com.galvavik.android.sys.EventBusProxy

/** Asks the rocket dialogs to close. */
class RocketDialogDismissEvent {
    fun post() = EventBusProxy.post(this)
}
