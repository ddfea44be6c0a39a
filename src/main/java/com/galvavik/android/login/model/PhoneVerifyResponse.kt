package com.galvavik.android.login.model

import java.io.Serializable

/** Answer to a phone number check: whether an account is registered under it. */
data class PhoneVerifyResponse(val registered: Boolean = false) : Serializable
