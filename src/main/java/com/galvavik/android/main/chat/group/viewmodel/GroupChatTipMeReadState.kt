/*
 * Bundles a count, unread mention records and a mention-button flag, with defaults of zero, empty
 * and false.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.galvavik.android.main.chat.group.model.GroupAtMsgInfo

data class GroupChatTipMeReadState(
    val newCount: Int = 0,
    val unReadAtMeMsgRecordList: List<GroupAtMsgInfo> = emptyList(),
    val canShowAtMeBtn: Boolean = false
)
