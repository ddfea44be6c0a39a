/*
 * Holds a user's id, name, avatar, gender and optional avatar decorations, with defaults (uid -1,
 * empty strings) for an unset user, and is Serializable.
 */
package com.galvavik.android.contributionrank.model

import java.io.Serializable

data class User(
    var uid: Long = -1,
    var name: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var avatarDressUp: List<AvatarDressUp>? = null
) : Serializable
