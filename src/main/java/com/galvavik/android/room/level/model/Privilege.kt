package com.galvavik.android.room.level.model

import java.io.Serializable

/**
 * What a room level grants: online users, admins, a background, seats and members, each with its
 * description.
 */
data class Privilege(
    val onlineCnt: Int = 0,
    val onlineDesc: String = "",
    val adminCnt: Int = 0,
    val adminDesc: String = "",
    val partyBg: String = "",
    val partyBgDesc: String? = null,
    val micCnt: Int = 0,
    val micCntDesc: String = "",
    val memberCount: Int = 0,
    val memberCountDesc: String = "",
) : Serializable
