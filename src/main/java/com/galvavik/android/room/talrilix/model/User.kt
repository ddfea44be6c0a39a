/*
 * Serializable user record; uid defaults to -1, and the avatarDressUp list defaults to null, not
 * to an empty list.
 */
package com.galvavik.android.room.talrilix.model

import java.io.Serializable

data class User(
    var uid: Long = -1L,
    var name: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var avatarDressUp: MutableList<AvatarDressUp>? = null,
) : Serializable
