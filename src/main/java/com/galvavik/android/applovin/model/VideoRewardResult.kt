package com.galvavik.android.applovin.model

import java.io.Serializable

/**
 * The coins a watched rewarded video gave, and how many rewards are left today.
 */
data class VideoRewardResult(
    val reward: Int = 0,
    val rewardLeftTime: Int = 0,
) : Serializable
