package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * A room type label the owner picks when creating or editing a room.
 */
data class LantaRenTag(
    val tag_id: Long = 0,
    val tag_name: String = "",
    val tag_image: String = "",
    val tag_bgcolor: String = "",
    val cover_fid: String = "",
    var selected: Boolean = false,
) : Serializable
