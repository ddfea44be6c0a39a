package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * One duration an operation (such as a talk ban) can be applied for, with its label.
 */
data class RoomOptionTimes(
    val time: Int? = null,
    val time_content: String = "",
) : Serializable
