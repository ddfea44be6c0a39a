package com.galvavik.android.main.chat.model

/**
 * The JSON error a failed send carries in its error description: the server's code and the text
 * to show.
 */
data class ChatErrorBean(
    val code: Int = 0,
    val msg: String? = null
)
