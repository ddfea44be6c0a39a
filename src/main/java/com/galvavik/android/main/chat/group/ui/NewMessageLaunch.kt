/*
 * Collects the unread state into a NewMessageCollector while the lifecycle is at least the given
 * state, cancelling below it and restarting on re-entry.
 */
package com.galvavik.android.main.chat.group.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun launchNewMessageCollection(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    activity: GroupChatActivity
) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleState) {
        activity.detailViewModel.unreadStateOf.collect(NewMessageCollector(activity))
    }
}
