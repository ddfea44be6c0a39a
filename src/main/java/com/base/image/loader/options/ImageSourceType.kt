package com.base.image.loader.options

/**
 * The size an image is fetched at: the longest side in pixels that the image server scales it
 * down to, or 0 for the original file.
 */
enum class ImageSourceType(val maxSize: Int) {
    MINI_SMALL(80),
    AVATAR_SMALL(120),
    SMALL_IMAGE(200),
    ROOM_SEAT_HEAD_DRESS_20(200),
    ROOM_SEAT_HEAD_DRESS_30(300),
    MID_IMAGE(400),
    MOMENT_MULTI(400),
    MOMENT_SINGLE(720),
    LARGE_IMAGE(1080),
    ORIGIN_IMAGE(0),
}
