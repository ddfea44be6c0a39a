package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * Whether a user is hidden as a mystery man, the icon shown instead, and the link behind it.
 */
data class MysteriousManInfo(
    val is_mysterious_user: Boolean = false,
    val icon: String = "",
    val link: String = "",
) : Serializable
