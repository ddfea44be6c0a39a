package com.galvavik.android.model

import java.io.Serializable

/**
 * A game or tool entry from the server's game config: its icons, its link and how it shows.
 */
data class GameConfig(
    val id: Int = 0,
    val name: String? = null,
    val fid: String? = null,
    val fidSquare: String? = null,
    val outerFid: String? = null,
    val url: String = "",
    val halfPageStyle: Boolean = false,
    val isLottery: Boolean = false,
    val isBag: Boolean = false,
    var redDot: Boolean = false,
    val isDailyTask: Boolean = false,
) : Serializable
