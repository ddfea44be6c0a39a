package com.galvavik.android.rank.model

import java.io.Serializable

/**
 * 情榜model
 */
data class LoversRankModel(
    var list: List<LoversRankModelBean>? = null,
    val myRank: SelfRankInfo? = null// 自己的排名
) : Serializable
