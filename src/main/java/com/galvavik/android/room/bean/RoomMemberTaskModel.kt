package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * Task information for a user.
 *
 * @property todaySpeed today completed task model
 * @property tasks list of [RoomMemberTaskItemModel]
 * @constructor Create empty Room member task model
 */
data class RoomMemberTaskModel(
    val todaySpeed: RoomMemberTodayTaskModel? = null,
    val tasks: List<RoomMemberTaskItemModel> = mutableListOf()
) : Serializable
