package com.galvavik.android.model

import java.io.Serializable

/**
 * Ad settings of the common config.
 */
data class AdConfig(
    val rechargeRewardADConf: RechargeRewardAdConf? = null,
) : Serializable
