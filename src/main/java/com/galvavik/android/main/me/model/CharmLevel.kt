package com.galvavik.android.main.me.model

import java.io.Serializable

/** A user's charm level as the server sends it: the level, its badge and the card art of the level center entry. */
data class CharmLevel(
    var level: Int = 0,
    var img: String? = null,
    var profileIcon: String? = null,
    var bg: String? = null
) : Serializable
