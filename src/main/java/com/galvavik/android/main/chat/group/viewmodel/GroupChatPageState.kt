/*
 * Holds the group chat message list plus flags for loading earlier and later pages.
 */
package com.galvavik.android.main.chat.group.viewmodel

import app.chat.MessageItem

data class GroupChatPageState(
    val msgList: List<MessageItem.MsgInfo> = emptyList(),
    val isLoadingPrePage: Boolean = false,
    val isLoadingNextPage: Boolean = false
) {
    fun getDisplayList(): List<MessageItem> {
        // Only earlier-page loading adds a placeholder at the top; isLoadingNextPage has no effect
        // on this list.
        return if (isLoadingPrePage) {
            listOf(MessageItem.PreLoading) + msgList
        } else {
            msgList
        }
    }
}
