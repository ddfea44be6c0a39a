package com.galvavik.android.main.me.model

import java.io.Serializable

/**
 * A rich or wealth level: the level, its badge (img or icon, with an animated dynamicIcon that is
 * preferred when present) and the card art of the level center entry.
 */
data class RichLevel(
    var level: Int = 0,
    var img: String? = null,
    var icon: String? = null,
    var dynamicIcon: String? = null,
    var profileIcon: String? = null,
    var bg: String? = null
) : Serializable
