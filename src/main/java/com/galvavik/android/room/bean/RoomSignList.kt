package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * 房间签到列表
 */
data class RoomSignList(
        val popOrder: List<String> = emptyList(),
        val popMap: Map<String, RoomSignInList>?
) : Serializable
