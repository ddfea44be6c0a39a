/*
 * Wraps a broadcast with an integer code that marks it as the new or old kind.
 */
package com.galvavik.android.room.msg.repository.model

import com.base.sys.utils.BaseEvent
import unnamed.Broadcast

/**
 * 全平台广播
 */
class GlobalBroadNtyEvent(val code: Int, val broadcast: Broadcast?) : BaseEvent() {

    fun isNew(): Boolean {
        return code == 341
    }

    fun isOld(): Boolean {
        return code == 324
    }

    /**
     * 是否可以播放
     */
    fun shouldPlay(): Boolean {
        // A null broadcast counts as zero labels, so only the old kind then plays.
        return (isNew() && (broadcast?.labelsCount ?: 0) > 0) || (isOld() && (broadcast?.labelsCount
            ?: 0) == 0)
    }

}
