/*
 * Serializable per-receiver totals of gold, charm experience, diamonds and optional props.
 */
package com.galvavik.android.main.gift.model

import java.io.Serializable

data class RecvDetails(
    val recvGold: Int = 0,
    val recvCharmExp: Int = 0,
    val recvDiamond: Int = 0,
    val recvProps: List<RecvProp>? = null,
) : Serializable
