package com.galvavik.android.main.me.model

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

/**
 * One visitor of the user's profile; visitorTime is the visit time in milliseconds.
 */
data class VisitorBean(
    val user: UserInfo? = null,
    val vip: UserVipInfo? = null,
    val visitorTime: Long = 0
) : Serializable
