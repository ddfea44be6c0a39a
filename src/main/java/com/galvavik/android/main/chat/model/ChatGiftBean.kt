package com.galvavik.android.main.chat.model

import com.galvavik.android.main.gift.model.GiftBean
import java.io.Serializable

/**
 * A gift sent in a private chat, as its message body carries it.
 */
data class ChatGiftBean(
    val giftBean: GiftBean? = null,
    val count: Int = 0,
) : Serializable
