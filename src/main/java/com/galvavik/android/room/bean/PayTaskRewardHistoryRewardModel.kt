package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * One paid-out recharge reward: its date, the bonus and the resources that came with it.
 */
data class PayTaskRewardHistoryRewardModel(
    val dt: String = "",
    val bonus: Int = 0,
    val resourceList: List<RechargeTaskRewardResourceModel>? = null,
) : Serializable
