/*
 * Holds one user's progress (current toward end) and its reward amount, as a serializable value.
 */
package com.galvavik.android.room.task.model

data class NewbieOnMicRewardProcessResp(
    val uid: Long,
    val current: Int,
    val end: Int,
    val rewardAmount: Int = 0,
    ) :java.io.Serializable
