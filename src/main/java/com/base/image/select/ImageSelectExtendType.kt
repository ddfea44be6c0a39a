package com.base.image.select

/**
 * The kind of tile in the media grid: a picked medium, or the tile that starts a photo or video
 * capture. The int value is the grid's view type.
 */
enum class ImageSelectExtendType(private val typeValue: Int) {
    TYPE_NORMAL(0),
    TYPE_CAPTURE(1),
    TYPE_VIDEO(2);

    fun value(): Int = typeValue

    companion object {
        /** The type of a view type value; an unknown value is a normal tile. */
        @JvmStatic
        fun valueOf(value: Int): ImageSelectExtendType =
            entries.firstOrNull { it.typeValue == value } ?: TYPE_NORMAL
    }
}
