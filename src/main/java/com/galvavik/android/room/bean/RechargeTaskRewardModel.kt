/*
 * Serializable value pairing bonus and recharge counts with an optional, null-by-default resource
 * list.
 */
package com.galvavik.android.room.bean

import java.io.Serializable

data class RechargeTaskRewardModel(
    val bonus:          Int,
    val recharge:       Int,
    val resourceList:   List<RechargeTaskRewardResourceModel>? = null
): Serializable
