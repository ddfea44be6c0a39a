/*
 * Serializable value holding a name, a scale type and a type code.
 */
package com.galvavik.android.main.gift.effect

import java.io.Serializable

data class AnimItem(
    val name: String = "",
    val scaleType: Int = 0,
    val type: Int = 0
) : Serializable
