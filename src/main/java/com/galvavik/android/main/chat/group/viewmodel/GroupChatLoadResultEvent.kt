package com.galvavik.android.main.chat.group.viewmodel

import libx.arch.mvi.UiEvent

/**
 * Unlike GroupChatEvent, FinishLoadMoreEvent here carries isSuccess, so a failed load-more can be
 * reported.
 */
sealed class GroupChatLoadResultEvent : UiEvent {
    data object FinishRefreshEvent : GroupChatLoadResultEvent()
    data class FinishLoadMoreEvent(val isSuccess: Boolean) : GroupChatLoadResultEvent()
    data object FinishNoMoreEvent : GroupChatLoadResultEvent()
    data object ShowErrorEvent : GroupChatLoadResultEvent()
}
