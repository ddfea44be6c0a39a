package com.galvavik.android.rank.model

import java.io.Serializable

/**
 * 房间榜单
 */
data class TalriLixModel(
    val list: List<TalriLixModelBean>? = null,
    val myRank: SelfRankInfo? = null
) : Serializable
