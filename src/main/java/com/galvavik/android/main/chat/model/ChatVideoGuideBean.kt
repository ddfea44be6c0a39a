package com.galvavik.android.main.chat.model

import java.io.Serializable

/**
 * A guide inviting a video call: the user to call and their avatar.
 */
data class ChatVideoGuideBean(
    var toUid: Long? = null,
    var toAvatar: String? = null
) : Serializable
