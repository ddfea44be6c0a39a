package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * One newbie task: its texts and colours, progress current out of total, the reward currency and
 * the link it opens.
 */
data class WelcomeNewbieDailyTaskItem(
    val title: String = "",
    val desc: String = "",
    val background: String = "",
    val beginColor: String = "",
    val endColor: String = "",
    val current: Int = 0,
    val total: Int = 0,
    val currencyType: Int = 0,
    val link: String = "",
) : Serializable
