package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * 排行榜
 */
data class TopRank(
        val rankType: Int = 0,
        val cyclesType: String = "",
        val tops: MutableList<TopRankItem>? = null,
        val cpTops: MutableList<CpTopItem>? = null
) : Serializable
