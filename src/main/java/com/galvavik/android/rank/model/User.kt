/*
 * Serializable user record that can be built with no arguments; uid defaults to -1 and
 * avatarDressUp defaults to null.
 */
package com.galvavik.android.rank.model

import com.galvavik.android.room.talrilix.model.AvatarDressUp
import java.io.Serializable

data class User(
    var uid: Long = -1,
    var name: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var avatarDressUp: List<AvatarDressUp>? = null
) : Serializable
