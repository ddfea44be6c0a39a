/*
 * Serializable immutable pair of Long values, income and reward.
 */
package com.galvavik.android.room.bean

import java.io.Serializable

data class RewardConfList(
    val income: Long,
    val reward: Long,
): Serializable
