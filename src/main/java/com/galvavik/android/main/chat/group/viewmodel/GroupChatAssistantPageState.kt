package com.galvavik.android.main.chat.group.viewmodel

import com.galvavik.android.main.chat.model.ConversationBean

/**
 * isRefresh starts true here, while GroupChatMemberPageState starts it false.
 */
data class GroupChatAssistantPageState(
    val dataList: List<ConversationBean> = emptyList(),
    val isRefresh: Boolean = true,
)
