package com.galvavik.android.charmandwealthlevel.model

import java.io.Serializable

/**
 * 魅力等级页. progressBarValue is the progress in percent; percentColor is "#RRGGBB".
 */
data class CharmLevelModel(
    val currentLevelTitle: String = "",
    val progressValue: String = "",
    val progressBarValue: Int = 0,
    val title: String = "",
    val summary: String = "",
    val percentColor: String? = null,
    val images: LevelImagesBean? = null,
    val rules: List<CharmLevelBean>? = null
) : Serializable
