package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * The newbie tasks of the welcome task page.
 */
data class WelcomeNewbieTaskResponse(
    val newbieTaskList: List<WelcomeNewbieDailyTaskItem>? = null,
) : Serializable
