/*
 * Rebuilds each message item with its sender from the new user list, keeping the old sender when
 * there is no match, and publishes the new list only while the view model is active.
 */
package com.galvavik.android.main.chat.group.viewmodel

import app.chat.MessageItem
import com.galvavik.android.login.model.BatchUserInfo
import com.galvavik.android.main.chat.utils.ChatLogger

/**
 * 处理群聊用户信息列表更新事件，刷新消息列表中的发送者信息
 */
internal suspend fun GroupChatDetailViewModel.collectUserList(userList: List<BatchUserInfo>) {
    ChatLogger.info("ChatDetailVM", "userUpdateEvent collect userList.size: ${userList.size}")
    val state = msgListStateOf.value
    val iterable = state.msgList.map {
        // The uid is compared as text with fromUid, and the first match wins when there are
        // duplicates.
        MessageItem.MsgInfo(
            it.msg,
            userList.find { user -> user.uid.toString() == it.msg.fromUid } ?: it.batchUser
        )
    }
    if (isActive()) {
        // Writes the rebuilt list into a copy of the current state while holding the view model's
        // lock.
        synchronized(this) {
            msgListStateOf.value = msgListStateOf.value.copy(msgList = iterable)
        }
    }
}
