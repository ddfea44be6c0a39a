package com.galvavik.android.login.response

import com.galvavik.android.login.model.UserInfo
import java.io.Serializable

/** The answer to a phone login: the token pair, and the user once it has been fetched. */
data class LoginResponse(
    var token: TokenInfo? = null,
    var user: UserInfo? = null
) : Serializable
