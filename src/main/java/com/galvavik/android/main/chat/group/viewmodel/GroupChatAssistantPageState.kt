package com.galvavik.android.main.chat.group.viewmodel

import com.galvavik.android.main.chat.model.ConversationBean

/**
 * isFirstPage starts true: the first page is still to come.
 */
data class GroupChatAssistantPageState(
    val dataList: List<ConversationBean> = emptyList(),
    val isFirstPage: Boolean = true,
)
