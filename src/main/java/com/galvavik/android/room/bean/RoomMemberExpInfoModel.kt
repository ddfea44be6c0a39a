/*
 * Pairs the current experience and level with those of the next level.
 */
package com.galvavik.android.room.bean

import java.io.Serializable

data class RoomMemberExpInfoModel(
    val nowExp: Long = 0,
    val nextExp: Long = 0,
    val nowLevel: Int = 0,
    val nextLevel: Int = 0
) : Serializable
