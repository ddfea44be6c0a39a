/*
 * Serializable user profile settings made of permission flags, levels, experience and icon or
 * background strings, each defaulting to false, zero or empty.
 */
package com.galvavik.android.setting.justpay.model

import java.io.Serializable

/**
 * The CustomAvatarForFree default is evaluated again for each instance built without it, and it
 * must also be Serializable for serialization to succeed.
 */
data class UserRichInfo(
    val allowFlashAvatar: Boolean = false,
    val allowFlashBackground: Boolean = false,
    val allowHideInRoom: Boolean = false,
    val hiddenRankLevel: Int = 0,
    val allowHideOnlineStatus: Boolean = false,
    val allowHideVisitRecord: Boolean = false,
    val allowLocalAvatar: Boolean = false,
    val bg: String = "",
    val customAvatarLevel: Int = 0,
    val dynamicIcon: String = "",
    val exp: Long = 0L,
    val forbidRoomKicked: Boolean = false,
    val icon: String = "",
    val iconFront: String = "",
    val iconReverse: String = "",
    val level: Int = 0,
    val profileIcon: String = "",
    val customAvatarForFree: CustomAvatarForFree = CustomAvatarForFree()
): Serializable
