package com.galvavik.android.main.chat.model

import java.io.Serializable

/**
 * A reward a lucky gift struck: how many, and its picture (a bundled drawable when [localId] is set,
 * else the image [fid]).
 */
data class LuckBoxStrikesResource(
    val count: Int = 0,
    val localId: Int = 0,
    val fid: String? = null,
) : Serializable
