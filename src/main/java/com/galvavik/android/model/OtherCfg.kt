package com.galvavik.android.model

import java.io.Serializable

/**
 * Other settings: the grey header style and its value.
 */
data class OtherCfg(
    val grayHeader: String? = null,
    val grayHeaderVal: Int = 0,
) : Serializable
