package com.galvavik.android.model

/**
 * Sizes of the user tag views: tag height and text size in dp.
 */
enum class UserTagStyle {
    STYLE_HEIGHT12_TEXT8,
    STYLE_HEIGHT14_TEXT10,
    STYLE_HEIGHT16_TEXT10,
}
