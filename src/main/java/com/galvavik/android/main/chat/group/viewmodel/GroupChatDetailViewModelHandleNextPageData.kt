/*
 * Adds a loaded page of history messages, keeping only channel 0, and then adjusts scrolling.
 */
package com.galvavik.android.main.chat.group.viewmodel

import androidx.lifecycle.viewModelScope
import com.lanvalix.gim.sdk.model.message.GimMessage
import kotlinx.coroutines.launch

/**
 * 处理历史消息
 */
fun GroupChatDetailViewModel.handleNextPageData(
    data: List<GimMessage>?,
    lastMsg: GimMessage?
) {
    viewModelScope.launch {
        // A null page counts as empty, which also takes the scroll-to-bottom branch below.
        val textHistoryMsgList = (data ?: emptyList()).filter {
            it.channel == 0
        }
        addGimMessages(textHistoryMsgList, true, isHistoryMsg = true)
        // With fewer than 30 kept messages, for example 12, the scroll-to-bottom state is set;
        // with 30 or more it is not.
        if (textHistoryMsgList.size < 30) {
            setScrollToBottomState()
        }
        // Scrolls to the last message only after the add and the bottom-state steps have run in
        // this coroutine.
        lastMsg?.let {
            scrollToMsgItemRange(it, 1)
        }
    }
}
