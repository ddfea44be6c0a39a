package com.galvavik.android.main.social.model

import com.galvavik.android.sys.EventBusProxy
import java.io.Serializable

/**
 * A text chat match began: the opening text and its type number.
 */
data class BeginTextChatContentModel(
    val content: String = "",
    val type: Int = 0,
) : Serializable {
    fun post() = EventBusProxy.post(this)
}
