/*
 * Keeps the new-moments list in step with feed and follow events from EventBus, editing the
 * adapter's dataList in place and sending the matching adapter notification. Feed events for other
 * feed types are ignored, and each handled feed event ends by switching the status view between
 * empty and normal.
 */
package com.galvavik.android.main.feed.ui.fragment

import event.FollowEvent
import org.greenrobot.eventbus.Subscribe
import app.event.callback.ValueCallback
import com.galvavik.android.main.feed.events.FeedEvent
import com.galvavik.android.main.feed.events.FeedOpType
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.sys.AppEventReporter
import libx.android.design.core.multiple.MultipleStatusView

/**
 * New Moment
 */
class NewMomentsFragment(
    private val publishSignal: ValueCallback<Int>? = null,
) : BaseMomentsFragment(publishSignal) {

    override val feedType = FeedType.NEW

    @Subscribe
    fun onFeedChangeEvent(event: FeedEvent) {
        if (event.feedType != feedType) return
        when (event.opType) {
            // Positions outside 0..<size, such as -1, are dropped instead of throwing.
            FeedOpType.DELETE -> if (event.position in 0..<adapter.dataList.size) {
                adapter.dataList.removeAt(event.position)
                adapter.notifyItemRemoved(event.position)
            }

            FeedOpType.ADD -> {
                // Add new data at the top location
                adapter.dataList.add(0, event.feed)
                adapter.notifyItemInserted(0)
                scrollToTop()
            }

            FeedOpType.UPDATE -> {
                // A non-null follow marks a follow change: every item whose author uid matches
                // gets the new relation, so the whole list is rebound. If the event feed has no
                // uid, items with a null uid match.
                if (event.follow != null) {
                    // Sync following status
                    val relation =
                        if (event.follow == true) UserRelation.RELATION_FOLLOW.code else UserRelation.RELATION_NONE.code
                    adapter.dataList.forEach { feed ->
                        if (feed.userInfo?.uid == event.feed?.userInfo?.uid) {
                            feed.relation = relation
                        }
                    }
                    adapter.notifyDataSetChanged()
                } else if (event.position in 0..<adapter.dataList.size) {
                    adapter.dataList[event.position] = event.feed
                    adapter.notifyItemChanged(event.position)
                }
            }

            FeedOpType.BLOCK_USER -> {
                // Reloads instead of editing locally; the status check below still sees the
                // current list.
                binding?.swipeRefreshLayout?.requestRefresh()
            }
        }
        if (adapter.dataList.isEmpty()) {
            binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
        } else {
            binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
        }
    }

    @Subscribe
    fun onFollowEvent(event: FollowEvent) {
        val relation =
            if (event.isFollow) UserRelation.RELATION_FOLLOW.code else UserRelation.RELATION_NONE.code
        var isRealDataChange = false
        // The flag limits the full rebind to when some listed item belongs to the followed uid.
        adapter.dataList.forEach { feed ->
            if (feed.userInfo?.uid == event.uid) {
                feed.relation = relation
                isRealDataChange = true
            }
        }
        if (isRealDataChange) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not just the first showing.
        AppEventReporter.reportTabFeedNewClick()
    }
}
