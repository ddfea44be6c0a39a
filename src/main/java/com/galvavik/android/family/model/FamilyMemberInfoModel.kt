package com.galvavik.android.family.model

import java.io.Serializable

/**
 * 家族成员. roomId is the room the member is in, for members listed as in a room.
 */
data class FamilyMemberInfoModel(
    val uid: Long = 0,
    val name: String = "",
    val avatar: String = "",
    val memberType: Int = 0,
    val roomId: Long = 0
) : Serializable
