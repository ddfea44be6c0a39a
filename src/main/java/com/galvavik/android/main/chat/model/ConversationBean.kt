package com.galvavik.android.main.chat.model

import com.galvavik.android.login.model.BatchUserInfo
import com.lanvalix.gim.sdk.model.message.GimConversation
import com.lanvalix.gim.sdk.model.message.GimMessage

/**
 * One row of the conversation list: an IM conversation with the user or family it is with. The
 * list's fixed rows (notification entry, family entry, group assistant) are flagged beans; the
 * notification entry carries its own abstract, time and unread count.
 */
data class ConversationBean(
    var gimBean: GimConversation? = null,
    var userWrapper: ConversationUserWrapper? = null,
    var lastMsg: GimMessage? = null,
    var familyOwner: BatchUserInfo? = null,
) {
    var isLocalHolder: Boolean = false
    var isFamilyEnterHolder: Boolean = false
    var isGroupAssistant: Boolean = false

    /** Unread count of all family groups shown on the group assistant row. */
    var assistantUnreadCount: Int = 0

    var abstract: String? = null
    var timestamp: Long = 0L
    var unRead: Int = 0
}
