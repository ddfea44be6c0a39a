package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * An activity entry shown in a room: its image and the link it opens.
 */
data class RoomOperateBean(
    val fid: String = "",
    val link: String = "",
) : Serializable
