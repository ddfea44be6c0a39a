package com.galvavik.android.main.social.model

import java.io.Serializable

/**
 * The tip shown when a voice call of up to [callTime] seconds ends: [from] and [to] are its texts.
 */
data class HangUpTip(
    val callTime: Int = 0,
    val from: String? = null,
    val to: String? = null
) : Serializable
