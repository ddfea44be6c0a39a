/*
 * Carries one diamond task's display texts, title colors, deeplink, countdown seconds, reward
 * amounts and reward configuration list as a serializable value; income is its only mutable
 * property.
 */
package com.galvavik.android.room.bean

import java.io.Serializable

data class DiamondTaskModel(
    val awardDiamondText:String,
    val backgroundFid:String,
    val deeplink:String,
    val id:Long,
    var income:Long,
    val incomeDiamondText:String,
    val leftSeconds:Long,
    val name:String,
    val nextIncome:Long,
    val nextReward:Long,
    val reward:Long,
    val currentReward:Long,
    val rewardConfList:List<RewardConfList>,
    val tips:String,
    val rewardTips:String,
    val titleEndColor:String,
    val titleStartColor:String,
): Serializable
