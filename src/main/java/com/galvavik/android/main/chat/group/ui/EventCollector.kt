/*
 * Routes each one-shot group chat event from the view model to the matching static helper on
 * GroupChatActivity, always passing the activity this collector was built with. Events that carry
 * data hand over their fields, or the whole event for the gift cases. The three events without
 * fields trigger fixed actions. No state is kept between events.
 */
package com.galvavik.android.main.chat.group.ui

import com.galvavik.android.family.model.FamilyApplyStatus
import com.galvavik.android.main.chat.group.viewmodel.GroupChatViewEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集一次性事件
 */
internal class EventCollector(private val activity: GroupChatActivity) : FlowCollector<GroupChatViewEvent> {
    /**
     * The flow calls emit one value at a time on the collecting coroutine, so each event is
     * handled before the next one is taken.
     */
    override suspend fun emit(value: GroupChatViewEvent) {
        handleEvent(value)
    }

    private fun handleEvent(viewEvent: GroupChatViewEvent) {
        // The last three branches match by equality rather than by type, because those events are
        // single instances with no fields.
        when (viewEvent) {
            is GroupChatViewEvent.ScrollToBottomEvent -> {
                GroupChatActivity.scrollToLatestFor(activity, viewEvent.canShow)
            }
            is GroupChatViewEvent.RefreshMsgItemEvent -> {
                GroupChatActivity.refreshMessageFor(activity, viewEvent.msg)
            }
            is GroupChatViewEvent.SendGiftResultEvent -> {
                GroupChatActivity.onGiftSentEvent(activity, viewEvent)
            }
            is GroupChatViewEvent.PlayGiftEffectEvent -> {
                GroupChatActivity.onEffectEvent(activity, viewEvent)
            }
            is GroupChatViewEvent.PlayGiftViewHolderAnimEvent -> {
                GroupChatActivity.onVoicePlayedEvent(activity, viewEvent)
            }
            is GroupChatViewEvent.RefreshConversationEvent -> {
                GroupChatActivity.updateNoDisturbFor(activity, viewEvent.conversation)
            }
            is GroupChatViewEvent.ScrollToMsgItemEvent -> {
                GroupChatActivity.scrollToChatSeqFor(activity, viewEvent.chatSeq)
            }
            is GroupChatViewEvent.ScrollToMsgRangeEvent -> {
                GroupChatActivity.scrollAfterUpdateFor(activity, viewEvent.msg, viewEvent.direction)
            }
            GroupChatViewEvent.ReportReadVisibleAtMeMsgEvent -> {
                // Unlike the scroll listener's call, this one passes immediately = false and
                // limits the report to @-me messages.
                GroupChatActivity.reportVisibleFor(activity, immediately = false, isAtMeMsg = true)
            }
            GroupChatViewEvent.JoinResultApplyingEvent -> {
                // The helper takes the numeric code, not the enum, so APPLYING is converted here.
                GroupChatActivity.updateJoinFamilyFor(activity, FamilyApplyStatus.APPLYING.code)
            }
            GroupChatViewEvent.DeleteQuoteEvent -> {
                GroupChatActivity.clearQuoteFor(activity)
            }
        }
    }
}
