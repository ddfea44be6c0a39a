/*
 * Serializable value with two strings and an Int level, defaulting to empty and zero.
 */
package com.galvavik.android.room.talrilix.model

import java.io.Serializable

data class VelbeRioLevel(
    var velbeRio: String = "",
    var prettyBg: String = "",
    val prettyLevel: Int = 0,
):Serializable{ }
