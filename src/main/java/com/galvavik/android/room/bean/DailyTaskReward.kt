/*
 * Describes one task reward; every field has a default, so a bare instance has zero count and
 * price and empty strings.
 */
package com.galvavik.android.room.bean

import java.io.Serializable

data class DailyTaskReward(
    val count: Int = 0,
    val icon: String = "",
    val popupIcon: String = "",
    val name: String = "",
    val desc: String = "",
    val price: Int = 0,
    val type: Int = 0
) : Serializable
