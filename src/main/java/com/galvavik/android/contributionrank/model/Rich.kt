/*
 * Serializable level and icon pair, with level defaulting to 0 and icon to an empty string.
 */
package com.galvavik.android.contributionrank.model

import java.io.Serializable

data class Rich(
    var level: Long = 0,
    var icon: String = "",
) : Serializable
