package com.galvavik.android.model

import java.io.Serializable

/**
 * A question one user may send another in chat.
 */
data class ChatQuestion(
    val id: Int = 0,
    val text: String? = null,
) : Serializable
