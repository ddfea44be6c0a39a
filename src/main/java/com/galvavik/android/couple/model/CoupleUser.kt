package com.galvavik.android.couple.model

import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

/**
 * 情侣一方
 */
data class CoupleUser(
    var user: BaseUserInfo? = null,
    var vip: UserVipInfo? = null
) : Serializable
