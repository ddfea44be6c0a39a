package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * 房间签到列表
 */
data class RoomSignInList(val signInList: List<RoomSignIn> = emptyList()) : Serializable
