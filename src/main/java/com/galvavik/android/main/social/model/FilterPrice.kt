/*
 * Serializable trio of Int values without defaults, so callers must pass all three.
 */
package com.galvavik.android.main.social.model

import java.io.Serializable

data class FilterPrice(
        val male: Int,
        val female: Int,
        val random: Int
) : Serializable
