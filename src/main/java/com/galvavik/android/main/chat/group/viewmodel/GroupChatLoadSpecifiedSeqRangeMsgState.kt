/*
 * Defaults describe the idle case: no seq-range load running, new messages allowed, and nothing
 * cached.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.model.message.GimMessage

data class GroupChatLoadSpecifiedSeqRangeMsgState(
    // 是否正在加载指定序列范围页面
    val isLoadingSpecifiedSeqPage: Boolean = false,
    // 是否可以添加新消息
    val canAddNewMsg: Boolean = true,
    // 缓存的新消息列表
    val cachedNewMsgList: List<GimMessage> = emptyList(),
)
