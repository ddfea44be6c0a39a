package com.galvavik.android.room.pridelix.model

import java.io.Serializable

/**
 * A lucky moment stage opened in the room. level is the stage (0, 1, 2); userInfo is the user whose
 * contribution opened it.
 */
data class RoomPrideLixOpen(
    var level: Long = 0L,
    var userInfo: PrideLixOpenUser? = null,
) : Serializable

/**
 * The name and avatar file id of the user that opened a lucky moment stage.
 */
data class PrideLixOpenUser(
    var name: String = "",
    var fid: String = "",
) : Serializable
