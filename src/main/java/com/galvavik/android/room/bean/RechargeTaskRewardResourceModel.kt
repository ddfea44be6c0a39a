/*
 * Serializable immutable pair of icon and text strings, both required.
 */
package com.galvavik.android.room.bean

import java.io.Serializable

data class RechargeTaskRewardResourceModel(
    val icon:   String,
    val text:   String,
): Serializable
