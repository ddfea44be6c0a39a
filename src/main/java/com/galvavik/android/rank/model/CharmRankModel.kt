package com.galvavik.android.rank.model

import java.io.Serializable

/**
 * 魅力榜单
 */
data class CharmRankModel(
    val list: List<CharmRankModelBean>? = null,
    val myRank: SelfRankInfo? = null
) : Serializable
