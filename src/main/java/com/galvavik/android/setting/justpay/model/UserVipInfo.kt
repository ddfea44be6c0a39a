/*
 * VIP account values, all non-null and defaulted, so a no-argument instance is allowed.
 */
package com.galvavik.android.setting.justpay.model

import java.io.Serializable

data class UserVipInfo(
	val integral: Long = 0,
	val settlement: Long = 0,
	val uid: Long = 0,
	val vipLevel: Int = 0,
	val MaxVipLevel: Int = 0,
	val hasRichColorfulNick: Boolean = false
) : Serializable
