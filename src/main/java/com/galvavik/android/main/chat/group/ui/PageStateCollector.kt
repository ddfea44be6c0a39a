/*
 * Collects page state: logs the message list size, submits displayList to the chat adapter when
 * one exists, and passes msgList on to the view model's updateUserList.
 */
package com.galvavik.android.main.chat.group.ui

import com.galvavik.android.main.chat.group.viewmodel.GroupChatPageState
import com.galvavik.android.main.chat.utils.ChatLogger
import kotlinx.coroutines.flow.FlowCollector

/**
 * 页面状态收集器
 */
class PageStateCollector(private val activity: GroupChatActivity) : FlowCollector<GroupChatPageState> {
	override suspend fun emit(value: GroupChatPageState) {
		ChatLogger.log("GroupChatActivity", "pageState collect userList.size: ${value.msgList.size}")
		activity.chatAdapter?.submitList(value.displayList)
		activity.viewModelOf.updateUserList(value.msgList)
	}
}
