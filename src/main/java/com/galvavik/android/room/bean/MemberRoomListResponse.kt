package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * A room the user has joined as a member, with the member type (2 owner, 3 manager).
 */
data class MemberRoomListResponse(
    val roomInfo: LantaRenBean? = null,
    val memberType: Int? = null,
    val showBg: String = "",
    val isRocketRunning: Boolean = false,
    val corner: RoomItemCorner? = null,
) : Serializable
