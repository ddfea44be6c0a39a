package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * A recharge task: the rewards at each recharge step and the user's progress.
 */
data class RechargeTaskListModel(
    val name: String = "",
    val desc: String = "",
    val type: Int = 1,
    val backgroundFid: String = "",
    val titleStartColor: String = "",
    val titleEndColor: String = "",
    val currentRecharge: Int = 0,
    val currentReward: RechargeTaskRewardModel? = null,
    val rewardList: ArrayList<RechargeTaskRewardModel>? = null,
) : Serializable
