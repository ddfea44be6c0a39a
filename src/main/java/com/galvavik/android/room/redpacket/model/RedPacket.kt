package com.galvavik.android.room.redpacket.model

import com.galvavik.android.room.redpacket.ui.RedPacketView

/**
 * One packet of a red packet rain: its view, its type (2 to 4, which is also how many seconds it
 * takes to fall), its image and its start position.
 */
class RedPacket(
    val index: Int,
    val redPacketView: RedPacketView,
    val type: Int,
    val image: Int,
    val coordinate: Coordinate,
) {
    /** Fall duration in seconds. */
    val time: Int
        get() = type

    /** Shows the packet's image and puts its view at the start position. */
    fun initUI() {
        redPacketView.setIconResource(image)
        redPacketView.x = coordinate.x.toFloat()
        redPacketView.y = coordinate.y.toFloat()
    }
}
