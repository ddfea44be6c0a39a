package com.galvavik.android.main.chat.model

import java.io.Serializable

/** A sticker the chat's emoji panel offers: its image fid. */
data class ChatEmojiBean(
    val fid: String = "",
) : Serializable
