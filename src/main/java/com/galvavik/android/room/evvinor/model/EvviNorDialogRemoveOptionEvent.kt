package com.galvavik.android.room.evvinor.model

import com.galvavik.android.room.evvinor.type.ToolsOption
import com.galvavik.android.sys.EventBusProxy

/** Asks the room tools dialog to drop an option. */
class EvviNorDialogRemoveOptionEvent(val option: ToolsOption) {
    fun post() = EventBusProxy.post(this)
}
