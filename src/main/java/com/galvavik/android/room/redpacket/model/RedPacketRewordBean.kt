package com.galvavik.android.room.redpacket.model

import com.galvavik.android.room.bean.RoomUserBean
import java.io.Serializable

/**
 * One user that got coins from a red packet, and how many.
 */
data class RedPacketRewordBean(
    var ownerInfo: RoomUserBean? = null,
    var recvDetails: RedPacketRecvDetails? = null,
) : Serializable
