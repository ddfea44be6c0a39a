/*
 * Serializable record of a Long level, default 0, and an icon string.
 */
package com.galvavik.android.room.talrilix.model

import java.io.Serializable

data class Rich(
    var level: Long = 0L,
    var icon: String = "",
) : Serializable
