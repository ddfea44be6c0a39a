package com.galvavik.android.main.social.event

import com.galvavik.android.sys.EventBusProxy

/** Asks the room tools dialog to play the daily task animation on the item at pos. */
class PlayToolsDialogDailyPagEvent(val pos: Int) {
    fun post() = EventBusProxy.post(this)
}
