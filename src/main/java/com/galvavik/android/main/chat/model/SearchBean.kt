package com.galvavik.android.main.chat.model

import com.galvavik.android.login.model.BaseUserInfo
import java.io.Serializable

/** The users a search by id or name found. */
data class SearchBean(
    val users: List<BaseUserInfo>? = null,
) : Serializable
