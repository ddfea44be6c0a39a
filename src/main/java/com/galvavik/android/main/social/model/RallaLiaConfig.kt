package com.galvavik.android.main.social.model

import java.io.Serializable

/**
 * The server's settings of the 1v1 video match: whether the entry and the beauty switch are
 * hidden, how many matches are left, and what a call costs.
 */
data class RallaLiaConfig(
    val hideAll: Boolean = false,
    val hideBeauty: Boolean = false,
    val leftPlayCounts: Int = 0,
    val paymentConfig: MatchPaymentConfig? = null
) : Serializable
