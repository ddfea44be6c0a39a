/*
 * Subscription record; all three fields are nullable, defaulting to zero or empty.
 */
package com.galvavik.android.setting.justpay.model

import java.io.Serializable

data class UserSubscribe(
	val period: Int? = 0,
	val expire: String? = "",
	val endTime: Long? = 0L
) : Serializable
