package com.galvavik.android.model

import java.io.Serializable

/**
 * One game or tool entry: its pictures, the link it opens and how its tile is marked.
 */
data class GameConfig(
    val id: Int? = null,
    val name: String = "",
    val type: String = "",
    val fid: String = "",
    val outerFid: String = "",
    val fidSquare: String = "",
    val url: String = "",
    val halfPageStyle: Boolean = false,
    val isLottery: Boolean = false,
    val isBag: Boolean = false,
    val isDailyTask: Boolean = false,
    val redDot: Boolean = false
) : Serializable
