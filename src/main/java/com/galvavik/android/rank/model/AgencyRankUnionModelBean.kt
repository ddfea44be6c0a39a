package com.galvavik.android.rank.model

import java.io.Serializable

/**
 * 榜单上的公会
 */
data class AgencyRankUnionModelBean(
    val unionID: Long = 0,
    val name: String = "",
    val avatar: String = ""
) : Serializable
