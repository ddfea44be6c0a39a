/*
 * Banner record; both fields are required and non-null.
 */
package com.galvavik.android.setting.justpay.model

import java.io.Serializable

data class VipSubscribeBanner(
	val fid: String,
	val desc: String
) : Serializable
