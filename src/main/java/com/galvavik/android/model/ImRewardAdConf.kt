/*
 * Mutable serializable reward-ad settings; the strings default to empty and rewardLeftTime to
 * zero.
 */
package com.galvavik.android.model

import java.io.Serializable

data class ImRewardAdConf(
    var icon: String = "",
    var title: String = "",
    var content: String = "",
    var rewardLeftTime: Int = 0
) : Serializable
