package com.galvavik.android.room.pridelix.model

import java.io.Serializable

/**
 * One lucky moment stage. status: 0 in progress, 1 reached, 2 not open yet.
 *
 * @property levelValue the stage's label text
 * @property prideLixContributionList the stage's top contributors, best first
 * @property prideLixRewardList the rewards the stage gave, with the user each went to
 * @property rewardDetails the rewards the stage offers
 */
data class PrideLixBean(
    var status: Int = 0,
    var levelValue: String? = null,
    var progress: PrideLixProgress? = null,
    var prideLixContributionList: MutableList<TopUser>? = null,
    var prideLixRewardList: MutableList<TopReward>? = null,
    var rewardDetails: MutableList<RewardModel>? = null,
) : Serializable

/**
 * A stage's progress: nowValue of limitValue, and the percentage reached.
 */
data class PrideLixProgress(
    var nowValue: Long = 0L,
    var limitValue: Long = 0L,
    var progressValue: Int = 0,
) : Serializable
