/*
 * Bundles a user's VIP state, privileges, subscription options and banner in one response.
 */
package com.galvavik.android.setting.justpay.model

import java.io.Serializable

data class VipInfoResponse(
	val userVipInfo: UserVipInfo? = null,
	val privileges: ArrayList<Privilege>,
	var subscribeInfo: ArrayList<VipSubscribeInfo>? = null,
	val userSubscribe: UserSubscribe? = null,
	val banner: VipSubscribeBanner? = null,
	var openSub: Boolean = true // 是否开启了vip订阅
) : Serializable
