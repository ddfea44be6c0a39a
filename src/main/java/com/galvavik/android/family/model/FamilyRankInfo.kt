package com.galvavik.android.family.model

import java.io.Serializable

/**
 * 家族在榜单上的名次. cyclesType 1 is the weekly board, 2 the daily one.
 */
data class FamilyRankInfo(
    val cyclesType: Int = 0,
    val rank: Int = 0
) : Serializable
