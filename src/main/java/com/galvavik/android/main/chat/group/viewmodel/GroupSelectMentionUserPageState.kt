/*
 * Holds member rows for choosing a mention target; isFirstInit starts true with an empty list.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.galvavik.android.main.chat.group.model.GroupMemberInfo

data class GroupSelectMentionUserPageState(
    val dataList: List<GroupMemberInfo> = emptyList(),
    val isFirstInit: Boolean = true
)
