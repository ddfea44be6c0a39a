package com.galvavik.android.room.redpacket.model

import java.io.Serializable

/**
 * One page of the users that got coins from a red packet. nextID is the cursor of the next page.
 */
data class RedPacketRewordModel(
    var list: MutableList<RedPacketRewordBean>? = null,
    var hasNextPage: Boolean = false,
    var nextID: Long = 0L,
) : Serializable
