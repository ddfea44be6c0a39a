package com.galvavik.android.model

import java.io.Serializable

/**
 * The games shown at one place of the app ([location] is a [GameGlobalCategory] code).
 */
data class GameGlobalConfig(
    val location: Int = 0,
    val games: List<GameConfig>? = null,
) : Serializable
