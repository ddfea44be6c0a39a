package com.galvavik.android.main.social.model

import com.galvavik.android.main.gift.model.GiftBean
import java.io.Serializable

/**
 * The gifts that unlock a chat, and how many greetings a VIP may send ([vipCount]).
 */
data class UnlockChatConf(
    val giftList: List<GiftBean>? = null,
    val vipCount: Int? = null
) : Serializable
