package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * The answer to a request to join a room as a member; status 1 means joined.
 */
data class JoinRoomResponse(
    val status: Int = 0,
) : Serializable
