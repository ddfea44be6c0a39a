/*
 * Serializable immutable pair of required icon and desc strings.
 */
package com.galvavik.android.room.bean

import java.io.Serializable

data class RoomJoinPrivilegeModel(
    val icon:   String,
    val desc:   String,
): Serializable
