/*
 * Holds, as one immutable value, what a family group detail screen shows; every field has a
 * default, so FamilyGroupDetailState() means nothing loaded: null info, empty lists, zero status
 * and time, and false flags.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.family.model.FamilyPrivilegedUser
import com.galvavik.android.main.chat.group.model.FamilyMemberInfo

data class FamilyGroupDetailState(
    // 家族信息
    val familyInfo: FamilyInfoModel? = null,
    // 家族成员信息
    val familyMemberInfo: FamilyMemberInfo? = null,
    // 游客列表
    val touristList: List<Long> = emptyList(),
    // 特权用户
    val privilegedUsers: List<FamilyPrivilegedUser> = emptyList(),
    // 申请状态
    val applyStatus: Int = 0,
    // 加入时间
    val joinTime: Long = 0,
    // 家族已解散
    val isDismissed: Boolean = false,

    val hasFinishedTask: Boolean = false
)
