package com.galvavik.android.model

import java.io.Serializable

/**
 * The rewarded ad offered on the recharge screen: rewards left today and the offer's text.
 */
data class RechargeRewardAdConf(
    var rewardLeftTime: Int = 0,
    val freeCoinsText: String? = null,
) : Serializable
