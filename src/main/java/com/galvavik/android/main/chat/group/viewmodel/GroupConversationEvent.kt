/*
 * Events for a group conversation screen: a refreshed conversation object, or a new do-not-disturb
 * setting carried as a Boolean.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.model.message.GimConversation
import libx.arch.mvi.MviEvent

sealed class GroupConversationEvent : MviEvent {

    data class RefreshConversationEvent(val conversation: GimConversation) : GroupConversationEvent()

    data class UpdateNoDisturbStateEvent(val noDisturb: Boolean) : GroupConversationEvent()
}
