package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * The activity entries a room shows.
 */
data class RoomOperateListResponse(
    val shownList: List<RoomOperateBean>? = null,
) : Serializable
