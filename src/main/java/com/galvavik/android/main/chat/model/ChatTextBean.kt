package com.galvavik.android.main.chat.model

import java.io.Serializable

/**
 * A text sent on another user's behalf (a side message): the text, an optional button with its
 * link, and the uid of the user it is shown as coming from.
 */
data class ChatTextBean(
    var text: String? = null,
    var buttonText: String? = null,
    var link: String? = null,
    var sender: Long = 0
) : Serializable
