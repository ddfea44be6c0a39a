package com.galvavik.android.login.model

import java.io.Serializable

/** Profile visitors: [total] and [new] are the counts as shown, [recentUser] the latest visitor. */
data class Visitor(
    val total: String = "",
    val new: String = "",
    val recentUser: BaseUserInfo? = null
) : Serializable
