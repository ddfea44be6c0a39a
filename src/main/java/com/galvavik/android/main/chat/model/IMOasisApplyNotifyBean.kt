package com.galvavik.android.main.chat.model

import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

/**
 * A request to join a team (oasis); [applyUserRole] 2 marks an invitation rather than an
 * application, [status] is an [ApplyStatus] value.
 */
data class IMOasisApplyNotifyBean(
    val teamID: Long = 0L,
    val uid: Long = 0L,
    val nickName: String = "",
    val avatar: String = "",
    val gender: Int = 0,
    val birthday: String = "",
    val vip: UserVipInfo? = null,
    val applyUserRole: Int = 0,
    val applyTime: Long = 0L,
    var status: Int = ApplyStatus.DEFAULT.value,
) : Serializable
