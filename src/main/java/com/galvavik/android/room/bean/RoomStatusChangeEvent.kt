/*
 * Event that carries a show flag, which defaults to true.
 */
package com.galvavik.android.room.bean

import com.base.sys.utils.BaseEvent

class RoomStatusChangeEvent @JvmOverloads constructor(val show: Boolean = true) : BaseEvent() {
}
