package com.galvavik.android.main.social.model

import java.io.Serializable

/**
 * Extra data of a starting voice call: its session, ringtone, price and where the call came from.
 */
data class VoiceCallBeginExtraModel(
    val sessionId: String = "",
    val ringtone: String = "",
    val price: Int = 0,
    val source: Int = 0,
) : Serializable
