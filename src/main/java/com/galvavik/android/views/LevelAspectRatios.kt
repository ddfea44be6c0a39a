package com.galvavik.android.views

/**
 * Width to height of a level badge image: the badge grows with the digits of its level, so a
 * wrap-content badge view keeps the image unclipped.
 */
object LevelAspectRatios {

    private const val ONE_DIGIT = 2.25f
    private const val TWO_DIGITS = 2.5f
    private const val THREE_DIGITS = 2.75f

    /** A level below 1 (none yet) takes the one-digit shape. */
    fun aspectRatio(level: Int?): Float {
        val lv = level ?: 0
        return when {
            lv < 10 -> ONE_DIGIT
            lv < 100 -> TWO_DIGITS
            else -> THREE_DIGITS
        }
    }

    fun aspectRatioOf(level: Int?): Float = aspectRatio(level)

    fun getAspectRatio(level: Int?): Float = aspectRatio(level)

    fun getWealthAspectRatio(level: Int?): Float = aspectRatio(level)
}
