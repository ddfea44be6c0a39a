/*
 * Bundles the anchor task list, newbie reward progress and union anchor task into one serializable
 * response.
 */
package com.galvavik.android.room.bean

import java.io.Serializable

data class DiamondTaskResponse(
    val anchorTaskList:List<DailyTaskItemModel>? = emptyList(),
    val newbieRewardProgress: NewbieRewardProgress? = null,
    val unionAnchorTask:UnionAnchorTaskResponse? = null,
): Serializable
