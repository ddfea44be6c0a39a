/*
 * Serializable value pairing an image string with a required count.
 */
package com.galvavik.android.room.rocket.models

import java.io.Serializable

data class RocketRecvPropModel(
    val img: String = "",
    val count: Int
) : Serializable
