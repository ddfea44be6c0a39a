package com.galvavik.android.login.response

import java.io.Serializable

/** The token pair the server hands out on sign-in and on refresh. */
data class TokenInfo(
    val accessToken: String? = null,
    val refreshToken: String? = null
) : Serializable
