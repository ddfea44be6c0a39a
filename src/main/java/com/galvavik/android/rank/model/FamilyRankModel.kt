package com.galvavik.android.rank.model

import java.io.Serializable

/**
 * 家族榜单
 */
data class FamilyRankModel(
    var list: List<FamilyRankModelBean>? = null,
    val myRank: SelfRankInfo? = null
): Serializable
