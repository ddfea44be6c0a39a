package com.galvavik.android.main.social.model

import java.io.Serializable

/**
 * What a match call costs per time unit; payType 1 is paid in coins, any other in diamonds.
 */
data class MatchPaymentConfig(
    val amount: Int = 0,
    val payType: Int = 0
) : Serializable
