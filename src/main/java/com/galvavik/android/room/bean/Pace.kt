package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * A task's progress: now out of upLimit, in unit, and how many times its reward can be claimed.
 */
data class Pace(
    val now: Int = 0,
    val upLimit: Int = 0,
    val unit: String = "",
    val canGetRewardTimes: Int = 0,
) : Serializable
