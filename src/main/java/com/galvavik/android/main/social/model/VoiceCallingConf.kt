package com.galvavik.android.main.social.model

import java.io.Serializable

/**
 * The server's settings of the voice match: whether it is off (and why), what a call costs, the
 * avatars that scroll on its entry and the tips shown when a call ends.
 */
data class VoiceCallingConf(
    val disable: Boolean = false,
    val reason: String? = null,
    val payment: MatchPaymentConfig? = null,
    val scrollGirlAvatars: ArrayList<String>? = null,
    val hangUpTips: List<HangUpTip>? = null
) : Serializable
