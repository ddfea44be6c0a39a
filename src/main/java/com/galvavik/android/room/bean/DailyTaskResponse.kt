/*
 * Wraps the task lists; taskList is required, while rechargeTaskList may be null.
 */
package com.galvavik.android.room.bean

import java.io.Serializable

data class DailyTaskResponse(
    val taskList: ArrayList<DailyTaskItemModel>,
    val rechargeTaskList: ArrayList<RechargeTaskListModel>?,
) : Serializable
