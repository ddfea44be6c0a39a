package com.galvavik.android.charmandwealthlevel.model

import java.io.Serializable

/**
 * Images of a level page: main is the level icon of the header, bgUp and bgDown the two colours
 * of the page background, icon the small level badge.
 */
data class LevelImagesBean(
    val main: String = "",
    val icon: String = "",
    val bgUp: String = "",
    val bgDown: String = ""
) : Serializable
