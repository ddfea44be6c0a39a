/*
 * Serializable image-and-name pair.
 */
package com.galvavik.android.room.rocket.models

import java.io.Serializable

data class RocketRewardModel(
    val img: String,
    val name: String
) : Serializable {
    /**
     * Quotes both strings, unlike the generated data-class toString.
     */
    override fun toString(): String =
        "RocketRewardModel(img='$img', name='$name')"
}
