package com.galvavik.android.main.chat.group.viewmodel

import libx.arch.mvi.UiEvent

/**
 * Unlike GroupChatEvent, FinishLoadMoreResultEvent here carries hadMore, so the list knows whether
 * another page may follow (false also after a failed load-more).
 */
sealed class GroupChatLoadResultEvent : UiEvent {
    data object FinishRefreshResultEvent : GroupChatLoadResultEvent()
    data class FinishLoadMoreResultEvent(val hadMore: Boolean) : GroupChatLoadResultEvent()
    data object FinishNoMoreResultEvent : GroupChatLoadResultEvent()
    data object ShowErrorResultEvent : GroupChatLoadResultEvent()
}
