/*
 * Holds five separate gender filter codes, one per feature, each defaulting to 0.
 */
package com.galvavik.android.main.social.model

import java.io.Serializable

data class FilterModel(
    val textMatchGender: Int = 0,
    val voiceMatchGender: Int = 0,
    val cardGender: Int = 0,
    val rallaLiaGender: Int = 0,
    val socialSelectGender: Int = 0
) : Serializable
