/*
 * Data-free one-shot UiEvent signals; as data objects, each is a single instance whose toString is
 * its name.
 */
package com.galvavik.android.main.chat.group.viewmodel

import libx.arch.mvi.UiEvent

sealed class GroupChatEvent : UiEvent {
    data object FinishRefreshEvent : GroupChatEvent()
    data object FinishLoadMoreEvent : GroupChatEvent()
    data object FinishNoMoreEvent : GroupChatEvent()
    data object ShowErrorEvent : GroupChatEvent()
}
