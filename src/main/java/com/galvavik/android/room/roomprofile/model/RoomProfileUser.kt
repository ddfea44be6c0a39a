package com.galvavik.android.room.roomprofile.model

import com.galvavik.android.login.model.UserInfo
import java.io.Serializable

/**
 * A member shown on the room profile: the user, the role (1 owner, 2 admin) and whether the
 * member is a mystery user (shown without a role badge).
 */
data class RoomProfileUser(
    val user: UserInfo? = null,
    val role: Int = 0,
    val isMystery: Boolean = false,
) : Serializable
