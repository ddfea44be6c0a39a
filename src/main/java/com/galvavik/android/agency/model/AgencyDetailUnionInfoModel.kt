package com.galvavik.android.agency.model

import java.io.Serializable

/**
 * 公会信息
 */
data class AgencyDetailUnionInfoModel(
    val id: Int = 0,
    val name: String = "",
    val icon: String = ""
) : Serializable
