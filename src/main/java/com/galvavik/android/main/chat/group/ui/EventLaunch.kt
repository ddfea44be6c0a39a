/*
 * Feeds every event from the shared flow to an EventCollector and suspends until its coroutine is
 * cancelled.
 */
package com.galvavik.android.main.chat.group.ui

import com.galvavik.android.main.chat.group.viewmodel.GroupChatViewEvent
import kotlinx.coroutines.flow.SharedFlow

internal suspend fun observeEvents(flow: SharedFlow<GroupChatViewEvent>, activity: GroupChatActivity) {
    flow.collect(EventCollector(activity))
}
