package com.galvavik.android.main.chat.model

import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

/**
 * A user's request to join a family; [status] is an [ApplyStatus] value.
 */
data class IMFamilyApplyNotifyBean(
    val familyID: Long = 0L,
    val familyName: String = "",
    val uid: Long = 0L,
    val name: String = "",
    val avatar: String = "",
    val gender: Int = 0,
    val birthday: String = "",
    val vip: UserVipInfo? = null,
    val applyTime: Long = 0L,
    var status: Int = ApplyStatus.DEFAULT.value,
) : Serializable
