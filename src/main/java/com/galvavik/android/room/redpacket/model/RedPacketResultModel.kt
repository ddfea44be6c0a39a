package com.galvavik.android.room.redpacket.model

import java.io.Serializable

/**
 * The outcome of a red packet rain for the current user. Until settleFinished the server is still
 * settling and the client asks again.
 */
data class RedPacketResultModel(
    var settleFinished: Boolean = false,
    var recvDetails: RedPacketRecvDetails? = null,
) : Serializable

/**
 * What one user got from a red packet: recvGold coins, and the text that shows it.
 */
data class RedPacketRecvDetails(
    var recvGold: Long = 0L,
    var recvGoldDesc: String? = null,
) : Serializable
