/*
 * Event extending BaseEvent whose only payload is the Boolean open flag.
 */
package com.galvavik.android.video.beauty.model

import com.base.sys.utils.BaseEvent

data class SwitchBeautyEvent (
    val open: Boolean
): BaseEvent()
