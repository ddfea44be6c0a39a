package com.galvavik.android.couple.model

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.model.IntimacyModel
import java.io.Serializable

/**
 * 可邀请的好友. status 0: chat, 1: invite; toast is shown when an invite is not allowed.
 */
data class CPBuddyItemBean(
    val user: UserInfo? = null,
    val intimacy: IntimacyModel? = null,
    val status: Int = 0,
    val allowInvite: Boolean = false,
    val toast: String = ""
) : Serializable
