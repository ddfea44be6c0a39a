package com.galvavik.android.room.event

import com.galvavik.android.sys.EventBusProxy
import unnamed.RewardInfo2

/**
 * A rocket step was won: data holds the rewards the current user got.
 */
class PTNtyRocketStepWinEvent(val data: RewardInfo2) {
    fun post() = EventBusProxy.post(this)
}
