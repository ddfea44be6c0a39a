/*
 * Pairs a receiving user with VIP info and receive details for one entry; every part defaults to
 * null.
 */
package com.galvavik.android.main.gift.model

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

data class GiftReceiveBean(
    val user: UserInfo? = null,       // 用户信息
    val vip: UserVipInfo? = null,              // VIP信息
    val recvDetails: RecvDetails? = null  // 接收详情
) : Serializable
