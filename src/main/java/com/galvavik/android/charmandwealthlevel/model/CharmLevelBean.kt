package com.galvavik.android.charmandwealthlevel.model

import java.io.Serializable

/**
 * 魅力等级规则的一行. resource is the image of the reward of the level.
 */
data class CharmLevelBean(
    val level: Int = 0,
    val icon: String = "",
    val desc: String = "",
    val resource: String = ""
) : Serializable
