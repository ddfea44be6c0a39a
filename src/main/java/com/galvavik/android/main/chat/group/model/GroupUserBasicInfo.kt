package com.galvavik.android.main.chat.group.model

import java.io.Serializable

/** A group member named in a group system message. */
data class GroupUserBasicInfo(
    val uid: Long = 0,
    val name: String = "",
    val avatar: String? = null,
) : Serializable
