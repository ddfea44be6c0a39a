package com.galvavik.android.main.chat.model

import java.io.Serializable

/**
 * An invitation to join a room, with a button that opens [buttonLink].
 */
data class IMCallToJoinRoomNotifyBean(
    val image: String = "",
    val title: String = "",
    val content: String = "",
    val buttonText: String = "",
    val buttonLink: String? = null,
    val msgSendTime: Long = 0L,
) : Serializable
