package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * A page of the recharge reward history and the total number of records.
 */
data class PayTaskRewardHistoryResponse(
    val rewardList: ArrayList<PayTaskRewardHistoryRewardModel>? = null,
    val total: Int = 0,
) : Serializable
