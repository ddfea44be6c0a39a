package com.galvavik.android.room.event

import com.galvavik.android.sys.EventBusProxy
import unnamed.RocketPanelConfig

/**
 * The room's rocket launched: data holds its icon, countdown background, seconds left and whether
 * its detail page opens by itself.
 */
class PTNtyRocketStartEvent(val data: RocketPanelConfig) {
    fun post() = EventBusProxy.post(this)
}
