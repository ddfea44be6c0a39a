package com.galvavik.android.rank.model

import java.io.Serializable

/**
 * 榜单上的房间
 */
data class Party(
    val roomID: String? = null,
    val title: String = "",
    val previewImg: String = "",
    val level: Int = 0,
    val isActive: Boolean = false
) : Serializable
