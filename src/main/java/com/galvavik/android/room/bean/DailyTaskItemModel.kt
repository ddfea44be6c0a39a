/*
 * Describes one daily task with display text, reward list and progress. Every field has a default,
 * so a no-argument instance is valid.
 */
package com.galvavik.android.room.bean

import java.io.Serializable

data class DailyTaskItemModel(
    val desc: String = "",
    val buttonText: String = "",
    val icon: String = "",
    val id: Int = 0,
    val link: String = "",
    val pace: Pace? = null,
    val rewardList: List<DailyTaskReward> = emptyList(),
    val status: Int = 0,
    val title: String = ""
) : Serializable {
    /**
     * Computed on each read rather than stored, so it is not serialized: id 1 gives true, and the
     * default id 0 gives false.
     */
    val isSignTask: Boolean
        get() = id == 1
}
