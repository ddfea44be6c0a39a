/*
 * Pairs a Comment with a UserInfo and a UserVipInfo; each part defaults to null, so readers must
 * handle any of them being absent.
 */
package com.galvavik.android.main.feed.model

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

data class CommentBean(
    val comment: Comment? = null,
    val userInfo: UserInfo? = null,
    val vip: UserVipInfo? = null
) : Serializable
