/*
 * Member list paging state; defaults mean first init pending, not refreshing or loading, and no
 * further page known.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.galvavik.android.main.chat.group.model.GroupMemberInfo

data class GroupChatMemberPageState(
    val dataList: List<GroupMemberInfo> = emptyList(),
    val isFirstInit: Boolean = true,
    val isRefresh: Boolean = false,
    val isLoading: Boolean = false,
    val hadMore: Boolean = false,

    )
