package com.galvavik.android.room.ui.type

import java.io.Serializable

/**
 *  麦位坑位模式 样式. 麦位模式 操作的item
 */
data class RoomSeatModelItemBean(
    var roomSeatModelType: RoomSeatModelType = RoomSeatModelType.EIGHT,
    var select: Boolean = false,
    var lockState: Boolean = false
):Serializable
