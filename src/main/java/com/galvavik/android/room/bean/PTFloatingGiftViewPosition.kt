package com.galvavik.android.room.bean

/**
 * One keyframe of a floating gift's flight: position, scale and alpha.
 */
data class PTFloatingGiftViewPosition(
    val x: Float,
    val y: Float,
    val scaleX: Float,
    val scaleY: Float,
    val alpha: Float,
)
