package com.lanvalix.gim.sdk.im.conversation

import com.lanvalix.gim.sdk.model.message.GimConversation
import im.storage.entity.ClassifyUnreadCount

/**
 * Told about changes of the conversation list and of the unread counts. Override only what is
 * needed; every method does nothing by default.
 */
abstract class ConversationListener {
    open fun onConversationListChange(conversations: List<GimConversation>) {}

    open fun onUnreadCountListChange(unreadCountList: List<ClassifyUnreadCount>) {}

    open fun onTotalUnreadCountChange(unreadCount: Int) {}

    /** The total without the sessions set to no-disturb. */
    open fun onTotalUnreadCountChangeFilterNoDisturb(unreadCount: Int) {}
}
