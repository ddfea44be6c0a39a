package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * A banner of the room list: its image and the link it opens.
 */
data class LantaRenListBanner(
    val img: String = "",
    val url: String = "",
) : Serializable
