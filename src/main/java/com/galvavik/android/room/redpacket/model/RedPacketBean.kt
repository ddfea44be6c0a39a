package com.galvavik.android.room.redpacket.model

import java.io.Serializable

/**
 * One coin amount of the red packet panel: its id, its price in coins and its waiting times.
 * isSelect is the panel's own selection state.
 */
data class RedPacketBean(
    var id: Int = 0,
    var price: Long = 0L,
    var delayTimes: MutableList<RedPacketDelayBean> = mutableListOf(),
    var isSelect: Boolean = false,
) : Serializable
