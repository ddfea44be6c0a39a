package com.galvavik.android.main.chat.group.model

import java.io.Serializable

/**
 * The server's settings for group chats: how often a day a member may mention everyone, and after
 * how long without a new gift a gift combo ends.
 */
data class GroupChatConfigResponse(
    val groupImConfig: GroupImConfig? = null,
    val sendGiftConfig: SendGiftConfig? = null,
) : Serializable {

    data class GroupImConfig(val atAllFreqLimit: Int? = null) : Serializable

    data class SendGiftConfig(val comboFinishInterval: Long? = null) : Serializable
}
