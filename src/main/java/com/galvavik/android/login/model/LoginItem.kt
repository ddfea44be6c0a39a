package com.galvavik.android.login.model

import java.io.Serializable

/**
 * 描述：登录的item信息
 */
data class LoginItem(
    val type: LoginType = LoginType.Facebook,
    val icon: Int = -1,
) : Serializable
