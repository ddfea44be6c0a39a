package com.galvavik.android.main.chat.group.model

import com.galvavik.android.sys.EventBusProxy

/** Closes the family task dialog. */
class DismissFamilyTaskDialogEvent {
    fun post() = EventBusProxy.post(this)
}
