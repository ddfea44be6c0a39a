/*
 * Holds a lastBoxReceived flag, a receivedMaxBox integer and a reward list that may be null.
 */
package com.galvavik.android.main.me.oasis.model

import java.io.Serializable

data class OasisRewardResponse(
    val lastBoxReceived: Boolean,
    val receivedMaxBox: Int,
    val rewardList: List<OasisRewardModel>? = null
) : Serializable
