package com.galvavik.android.login.response

import com.galvavik.android.login.model.UserInfo
import java.io.Serializable

/** The answer to a phone registration (and to a password change): the token pair and the user. */
data class RegisterResponse(
    var token: TokenInfo? = null,
    var user: UserInfo? = null
) : Serializable
