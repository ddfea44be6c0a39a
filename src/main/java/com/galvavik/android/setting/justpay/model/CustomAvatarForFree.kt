package com.galvavik.android.setting.justpay.model

import java.io.Serializable

/** Free custom avatar uploads left to the user, with the prompt that tells of them. */
data class CustomAvatarForFree(
    val leftFreeTimes: Int = 0,
    val title: String? = null,
    val content: String? = null
) : Serializable
