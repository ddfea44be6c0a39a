/*
 * Serializable rank payload with a nullable entry list, roomDayRank defaulting to 0, and
 * totalScore kept as text defaulting to "0".
 */
package com.galvavik.android.contributionrank.model

import java.io.Serializable

data class ContributionRankModel(
    var list: List<ContributionInnerRankModelBean>? = null,
    var roomDayRank: Long = 0,
    var totalScore: String = "0",
) : Serializable
