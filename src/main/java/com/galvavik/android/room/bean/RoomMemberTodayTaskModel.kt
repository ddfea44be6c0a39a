package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * Complete task model.
 *
 * @property nowValue value completed
 * @property limitValue value must complete
 */
data class RoomMemberTodayTaskModel(
    val nowValue : Long,
    val limitValue : Long
) : Serializable
