package com.galvavik.android.main.feed.model

import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

/**
 * A feed notification: who liked or commented on which feed (type is a FeedNotifyType number),
 * when, and whether the user has read it.
 */
data class NotifyBean(
    val notifyID: Long = 0,
    val type: Int = 0,
    val feedID: Long = 0,
    val commentID: Long = 0,
    val fromUid: Long = 0,
    val nickName: String = "",
    val avatar: String = "",
    val gender: Int = 0,
    val birthday: String = "",
    val vip: UserVipInfo? = null,
    val content: String = "",
    val shortText: String? = null,
    val fids: List<String>? = null,
    val ts: Long = 0,
    var read: Boolean = false,
) : Serializable
