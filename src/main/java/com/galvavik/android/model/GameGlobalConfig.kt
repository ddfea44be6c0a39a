package com.galvavik.android.model

import java.io.Serializable

/**
 * The games of one location (a GameGlobalCategory code).
 */
data class GameGlobalConfig(
    val location: Int = 0,
    val games: List<GameConfig>? = null
) : Serializable
