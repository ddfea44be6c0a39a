/*
 * Immutable snapshot of the conversation page: optional family-group and group-assistant entries,
 * the one-to-one list, paging flags and a timestamp.
 */
package com.galvavik.android.main.chat.context

import com.galvavik.android.main.chat.model.ConversationBean

data class ConversationPageState(
    val familyGroup: ConversationBean? = null,
    val groupAssistant: ConversationBean? = null,
    val c2cConversationList: List<ConversationBean> = emptyList(),
    val isRefresh: Boolean = true,
    val hasMore: Boolean = true,
    val updateTime: Long = System.currentTimeMillis()
)
