package com.galvavik.android.room.pridelix.model

import java.io.Serializable

/**
 * What api/prideLixRewardCheck returns for a stage: the rewards it offers.
 */
data class RewardDetails(
    var rewardDetails: MutableList<RewardModel>? = null,
) : Serializable
