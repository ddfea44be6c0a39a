package com.galvavik.android.charmandwealthlevel.model

import java.io.Serializable

/**
 * 财富等级页. current is the user's level and exp, next the exp the next level needs.
 */
data class WealthLevelModel(
    val currentLevelTitle: String = "",
    val progressValue: String = "",
    val progressBarValue: Int = 0,
    val title: String = "",
    val summary: String = "",
    val percentColor: String? = null,
    val images: LevelImagesBean? = null,
    val current: LevelExpBean? = null,
    val next: LevelExpBean? = null,
    val rules: List<WealthLevelBean>? = null
) : Serializable
