/*
 * Holds a daily task list with today's active value, its daily cap, the running total and a
 * membership flag.
 */
package com.galvavik.android.family.model

import com.galvavik.android.room.bean.DailyTaskItemModel
import java.io.Serializable

data class FamilyTaskListResponse(
    val todayActiveValue: Long,
    val todayActiveValueUpLimit: Long, //每日任务lx最大上限
    var totalActiveValue: Long,
    val taskList: List<DailyTaskItemModel>,
    val isFamilyMember: Boolean = false,
) : Serializable
