package com.galvavik.android.charmandwealthlevel.model

import java.io.Serializable

/**
 * 财富等级规则的一行. resource holds the images of the rewards of the level.
 */
data class WealthLevelBean(
    val level: Int = 0,
    val icon: String = "",
    val desc: String = "",
    val resource: List<String> = emptyList()
) : Serializable
