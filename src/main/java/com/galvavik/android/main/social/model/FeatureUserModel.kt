/*
 * Describes a user for a listing; every field has a default, so an empty instance can be built,
 * vip may be null, and only canGreeting can change after creation.
 */
package com.galvavik.android.main.social.model

import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

data class FeatureUserModel(
    val avatar: String = "",
    val birthday: String = "",
    var canGreeting:Boolean = false,
    val distance: String = "",
    val gender: Int = 0,
    val name: String = "",
    val onlineStatus: Int=0,// 用户在线状态 int 0未知 10在线 20在忙 30离线
    val vip: UserVipInfo? = null,
    val uid: Long=0,
    ): Serializable
