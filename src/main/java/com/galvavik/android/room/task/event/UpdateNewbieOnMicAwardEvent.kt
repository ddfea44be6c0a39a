package com.galvavik.android.room.task.event

import com.galvavik.android.sys.EventBusProxy
import newbie.award.NewbieOnMicAwardInfo

/**
 * The newbie on-mic award progress of seated users changed; isStart marks a round that has just
 * begun.
 */
class UpdateNewbieOnMicAwardEvent(val dataList: List<NewbieOnMicAwardInfo>, val isStart: Boolean = false) {
    fun post() = EventBusProxy.post(this)
}
