package com.galvavik.android.main.chat.model

import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

/**
 * A user's request to join a room; [status] is an [ApplyStatus] value.
 */
data class IMRoomApplyNotifyBean(
    val applyID: String = "",
    val roomID: String = "",
    val roomName: String = "",
    val uid: Long = 0L,
    val nickName: String = "",
    val avatar: String = "",
    val gender: Int = 0,
    val birthday: String = "",
    val vip: UserVipInfo? = null,
    val msgSendTime: Long = 0L,
    var status: Int = ApplyStatus.DEFAULT.value,
) : Serializable
