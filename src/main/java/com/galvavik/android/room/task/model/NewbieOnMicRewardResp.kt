/*
 * Wraps the progress entries, defaulting to an empty list when none are given.
 */
package com.galvavik.android.room.task.model

data class NewbieOnMicRewardResp(
    val processList: List<NewbieOnMicRewardProcessResp> = emptyList()
) : java.io.Serializable
