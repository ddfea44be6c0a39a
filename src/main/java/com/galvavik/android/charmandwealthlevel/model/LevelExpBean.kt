package com.galvavik.android.charmandwealthlevel.model

import java.io.Serializable

/**
 * A level and the experience that belongs to it.
 */
data class LevelExpBean(
    val level: Int = 0,
    val exp: Long = 0
) : Serializable
