package com.galvavik.android.room.redpacket.model

import java.io.Serializable

/**
 * The red packet panel as the server sends it: the coin amounts that can be sent, each with its
 * waiting times, and the sender's wallet balance.
 */
data class RedPacketModel(
    var list: MutableList<RedPacketBean>? = null,
    var balance: Long = 0L,
) : Serializable
