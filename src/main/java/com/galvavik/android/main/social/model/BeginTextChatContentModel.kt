package com.galvavik.android.main.social.model

import com.galvavik.android.sys.EventBusProxy
import java.io.Serializable

/**
 * A text chat match began: the opening text, its type number, the match source and the other user's uid.
 */
data class BeginTextChatContentModel(
    val content: String = "",
    val type: Int = 0,
    val source: Int = 0,
    val otherUID: Long = 0,
) : Serializable {
    fun post() = EventBusProxy.post(this)
}
