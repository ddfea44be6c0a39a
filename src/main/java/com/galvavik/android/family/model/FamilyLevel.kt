package com.galvavik.android.family.model

import java.io.Serializable

/**
 * 家族等级. activeValue of nextActiveValue is the progress to the next level; the colours are
 * "#RRGGBB" strings for the family name label.
 */
data class FamilyLevel(
    val level: Long = 0,
    val levelIcon: String = "",
    val levelImage: String = "",
    val levelImageReverse: String = "",
    val activeValue: Long? = null,
    val nextActiveValue: Long? = null,
    val fontColor: String? = null,
    val strokeColor: String? = null
) : Serializable
