package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * The user's own room and the rooms the user has joined as a member.
 */
data class MyRoomStatusBean(
    val myRoom: RoomListItemResponse? = null,
    val joinMemberList: List<MemberRoomListResponse>? = null,
) : Serializable
