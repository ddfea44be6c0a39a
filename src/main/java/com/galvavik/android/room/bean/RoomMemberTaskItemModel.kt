package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * Information about job item.
 *
 * @property icon icon
 * @property title title of a job
 * @property desc job description
 * @property nowValue current completed value
 * @property limitValue value required to complete
 */
data class RoomMemberTaskItemModel(
    val icon: String,
    val title: String,
    val desc: String,
    val nowValue: Long,
    val limitValue: Long
) : Serializable
