/*
 * The answer to a token refresh: the new token pair, or null.
 */
package com.galvavik.android.login.response

import java.io.Serializable

data class RefreshTokeResponse(val token: TokenInfo? = null) : Serializable
