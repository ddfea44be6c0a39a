package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * A page of room users (fans, members, a black list): the rows, the total and count, and the id
 * that the next page starts after, and whether another page follows.
 */
data class LantaRenFonsListResponse(
    val list: List<RoomUserBean>? = null,
    val total: Int = 0,
    val count: Int = 0,
    val nextId: String? = null,
    val hasNextPage: Boolean = false,
) : Serializable
