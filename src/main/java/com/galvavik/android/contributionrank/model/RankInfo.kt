/*
 * Serializable rank details. The score is kept as a string, while rank is an Int defaulting to 0.
 */
package com.galvavik.android.contributionrank.model

import java.io.Serializable

data class RankInfo(
    var rankIcon: String = "",
    var score: String = "",
    var rank: Int = 0,
) : Serializable
