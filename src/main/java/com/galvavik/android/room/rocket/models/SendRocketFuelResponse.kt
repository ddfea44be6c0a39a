/*
 * Serializable response carrying a single required Long comboId.
 */
package com.galvavik.android.room.rocket.models

import java.io.Serializable

data class SendRocketFuelResponse(
    val comboId: Long
) : Serializable
