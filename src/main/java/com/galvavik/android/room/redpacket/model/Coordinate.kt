package com.galvavik.android.room.redpacket.model

/**
 * A red packet's start position in the rain, in pixels.
 */
data class Coordinate(val x: Int, val y: Int)
