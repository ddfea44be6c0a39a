package com.galvavik.android.main.me.model

import java.io.Serializable

/** A user's wealth level and its badge. */
data class WealthLevel(
    var level: Int = 0,
    var img: String? = null
) : Serializable
