/*
 * Events for member search: a result list, which may be empty, or an error signal that carries no
 * data.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import libx.arch.mvi.MviEvent

sealed class GroupMemberEvent : MviEvent {
    data class SearchResultEvent(val list: List<GroupMemberInfo>) : GroupMemberEvent()
    data object ShowErrorEvent : GroupMemberEvent()
}
