package com.galvavik.android.login.model

import java.io.Serializable

/** The phone number bound to the account: dialling [prefix] and [phone]. */
data class UserPhoneModel(
    val prefix: String? = null,
    val phone: String? = null
) : Serializable
