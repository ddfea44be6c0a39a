package com.galvavik.android.main.social.model

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

/**
 * A user's gift wall: the gifts the user has lit (received) and those still unlit, with the
 * user and the user's VIP state for the wall's header.
 */
data class UserPrinoLiaModel(
    val lighted: List<GiftBean>? = null,
    val unLight: List<GiftBean>? = null,
    val user: UserInfo? = null,
    val vip: UserVipInfo? = null
) : Serializable
