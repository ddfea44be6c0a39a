/*
 * Holds a coin exchange result's coin and diamond amounts and its order ID.
 */
package com.galvavik.android.main.social.model

import java.io.Serializable

data class ExchangeCoinsResultResponse (
    val coins: Long,
    val diamond: Long,
    val diamondAccount: Long,
    val orderID: String
):Serializable
