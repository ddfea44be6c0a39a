package com.galvavik.android.room.roomprofile.model

import com.galvavik.android.login.model.UserInfo
import java.io.Serializable

/**
 * A member shown on the room profile: the user and the role (1 owner, 2 admin).
 */
data class RoomProfileUser(
    val user: UserInfo? = null,
    val role: Int = 0,
) : Serializable
