package com.galvavik.android.main.me.model

import com.galvavik.android.login.model.BaseUserInfo

/**
 * One entry of the me page's function grid. pagName is the animation shown in place of the icon;
 * recentUser, when set, shows that user's avatar instead of the icon; unReadCount is the badge.
 */
data class MineMeFunModel(
    val title: String,
    val iconRes: Int,
    val type: MineMeFunType,
    var isRedPoint: Boolean = false,
    val pagName: String? = null,
    var recentUser: BaseUserInfo? = null
) {
    var unReadCount: String? = ""
}
