/*
 * Serializable immutable record of an integer type and three required strings.
 */
package com.galvavik.android.room.bean

import java.io.Serializable

data class RoomItemCorner(
    val type: Int,
    val desc: String,
    val bg: String,
    val icon: String,
): Serializable
