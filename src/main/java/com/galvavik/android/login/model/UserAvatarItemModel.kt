package com.galvavik.android.login.model

import java.io.Serializable

/** One avatar to choose ([fid]); the header item opens the album instead. */
data class UserAvatarItemModel(
    val fid: String? = null,
    var select: Boolean = false,
    val isHeader: Boolean = false
) : Serializable
