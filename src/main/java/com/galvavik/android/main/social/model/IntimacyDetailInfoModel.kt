package com.galvavik.android.main.social.model

import java.io.Serializable

/**
 * The intimacy between the current user and another: its [level] and [score], the icon ([fid]) and
 * text ([desc]) of that level, and the [rules] of every level (its score, icons, backgrounds and
 * the privileges it unlocks).
 */
data class IntimacyDetailInfoModel(
    var level: Int = 0,
    var score: Int = 0,
    var fid: String? = null,
    var desc: String? = null,
    val rules: List<IntimacyRule>? = null
) : Serializable {

    /** One intimacy level: the score it needs, its icons (reached or not) and what it unlocks. */
    data class IntimacyRule(
        val level: Int = 0,
        val score: Int = 0,
        val fid: String? = null,
        val disableFid: String? = null,
        val background: IntimacyBackground? = null,
        val privileges: List<String>? = null
    ) : Serializable

    /** The level's backgrounds of the intimacy page. */
    data class IntimacyBackground(
        val main: IntimacyImage? = null,
        val bottom: IntimacyImage? = null
    ) : Serializable

    data class IntimacyImage(
        val img: String? = null
    ) : Serializable
}
