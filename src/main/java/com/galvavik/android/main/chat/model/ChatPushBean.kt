package com.galvavik.android.main.chat.model

import java.io.Serializable

/**
 * A push card in chat: title, text, header image, the link a tap opens and extra rows below.
 */
data class ChatPushBean(
    val title: String? = null,
    val text: String? = null,
    val img: String? = null,
    val link: String? = null,
    val list: List<Item> = emptyList()
) : Serializable {

    /** One row of the card, with its own image and link. */
    data class Item(
        val title: String? = null,
        val img: String? = null,
        val link: String? = null
    ) : Serializable
}
