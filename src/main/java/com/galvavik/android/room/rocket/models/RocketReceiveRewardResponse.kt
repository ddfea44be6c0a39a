/*
 * Serializable wrapper holding an optional, nullable list of reward models.
 */
package com.galvavik.android.room.rocket.models

import java.io.Serializable
import java.util.ArrayList

data class RocketReceiveRewardResponse(
    val list: ArrayList<RocketReceiveRewardModel>? = null
) : Serializable
