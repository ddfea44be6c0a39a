/*
 * Shows the hot feed type and keeps it in step with feed and follow events.
 */
package com.galvavik.android.main.feed.ui.fragment

import app.event.callback.ValueCallback
import com.galvavik.android.main.feed.events.FeedEvent
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.sys.AppEventReporter
import event.FollowEvent
import org.greenrobot.eventbus.Subscribe

/**
 * Recommended (hot) moments.
 */
class HotMomentsFragment(
    publishSignal: ValueCallback<Int>? = null,
) : BaseMomentsFragment(publishSignal) {

    override val feedType = FeedType.HOT

    @Subscribe
    fun onFeedChangeEvent(event: FeedEvent) {
        applyFeedEvent(event)
    }

    @Subscribe
    fun onFollowEvent(event: FollowEvent) {
        // Updates the follow state in place on the author's rows; the rows themselves stay where
        // they are.
        applyFollow(event.uid, event.isFollow)
    }

    override fun onResume() {
        super.onResume()
        AppEventReporter.reportTabFeedRecommendClick()
    }
}
