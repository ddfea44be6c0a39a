/*
 * Immutable, Java-serializable record of points, an optional reward list and a status.
 */
package com.galvavik.android.main.me.oasis.model

import java.io.Serializable

data class OasisBoxInfo(
        val points: Long,
        val rewardList: List<OasisRewardModel>? = null,
        val status: Int
) : Serializable
