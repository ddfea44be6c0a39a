package com.galvavik.android.room.redpacket.model

import java.io.Serializable

/**
 * One waiting time before a red packet rain starts, delayTime seconds. Only an open entry can be
 * chosen; isSelect is the panel's own selection state.
 */
data class RedPacketDelayBean(
    var id: Int = 0,
    var delayTime: Int = 0,
    var open: Boolean = false,
    var isSelect: Boolean = false,
) : Serializable
