/*
 * Event carrying a gift id and tab value, extending BaseEvent.
 */
package com.galvavik.android.main.gift.event

import com.base.sys.utils.BaseEvent

data class TargetGiftEvent(val giftId: Int, val tabTpe: Int) : BaseEvent()
