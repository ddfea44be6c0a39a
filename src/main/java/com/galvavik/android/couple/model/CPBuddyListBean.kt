package com.galvavik.android.couple.model

import java.io.Serializable

/**
 * 好友列表的一页
 */
data class CPBuddyListBean(
    val list: List<CPBuddyItemBean>? = null,
    val hasNextPage: Boolean = false,
    val totalUserCount: Int = 0,
    val desc: String = "",
    val tips: List<String>? = null
) : Serializable
