package com.galvavik.android.main.feed.ui.fragment

import app.event.callback.ValueCallback
import com.galvavik.android.main.feed.events.FeedEvent
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.sys.AppEventReporter
import event.FollowEvent
import org.greenrobot.eventbus.Subscribe

/**
 * Moments of the users the current user follows. A follow or unfollow changes which users these
 * are, so the list is loaded anew.
 */
class FollowingMomentsFragment(
    publishSignal: ValueCallback<Int>? = null,
) : BaseMomentsFragment(publishSignal) {

    override val feedType = FeedType.FOLLOW

    @Subscribe
    fun onFeedChangeEvent(event: FeedEvent) {
        applyFeedEvent(event)
    }

    @Subscribe
    fun onFollowEvent(event: FollowEvent) {
        refreshList()
    }

    override fun onResume() {
        super.onResume()
        AppEventReporter.reportTabFeedFollowClick()
    }
}
