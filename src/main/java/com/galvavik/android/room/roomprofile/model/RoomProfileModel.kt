package com.galvavik.android.room.roomprofile.model

import java.io.Serializable

/**
 * The room profile's members (owner and admins first) and the member and fan counts.
 */
data class RoomProfileModel(
    val memberList: List<RoomProfileUser>? = null,
    val roomMemberCount: Int = 0,
    val memberCount: Int = 0,
) : Serializable
