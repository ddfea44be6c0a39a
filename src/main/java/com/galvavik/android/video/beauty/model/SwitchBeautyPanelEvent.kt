/*
 * Event extending BaseEvent that carries an integer id, zero when omitted.
 */
package com.galvavik.android.video.beauty.model

import com.base.sys.utils.BaseEvent

data class SwitchBeautyPanelEvent (
    val id: Int = 0
): BaseEvent()
