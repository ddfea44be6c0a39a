/*
 * Holds a coin amount, its diamond cost and the diamond balance.
 */
package com.galvavik.android.main.social.model

import java.io.Serializable

data class ExchangeCoinsTipsResponse (
    val coins: Long,
    val costDiamond: Long,
    val diamondBalance: Long
):Serializable
