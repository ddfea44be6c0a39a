/*
 * Applies a comment-deletion response to MomentDetailActivity. On success it lowers the feed's
 * comment count, rebinds the header, tells listeners through an UPDATE event and drops the comment
 * from the list. Any other response shows its error message.
 */
package com.galvavik.android.main.feed.ui

import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.feed.events.FeedEvent
import com.galvavik.android.main.feed.events.FeedOpType
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO

class CommentDeleteHandler(
    private val data: ResponseDTO<Boolean>,
    private val activity: MomentDetailActivity,
    private val commentPosition: Int
) {
    suspend fun run() {
        // Success needs both the success flag and a payload of exactly true; a null or false
        // payload falls to the error toast.
        if (data.isSuccess && data.data == true) {
            ToastUtil.showToastRes(ResourceIds3.deleteSuccess)
            activity.feed?.let { feed ->
                feed.commentCount = (feed.commentCount - 1).coerceAtLeast(0)
                // The header is rebound so it shows the decreased count on this screen.
                activity.headerHolder.bind(feed)
                EventBusProxy.post(FeedEvent(activity.feedType, FeedOpType.UPDATE, activity.position, feed))
                // Index 3 with three comments skips the removal.
                if (commentPosition < activity.comments.size) {
                    activity.comments.removeAt(commentPosition)
                    activity.adapter.notifyDataSetChanged()
                    activity.refreshEmptyView()
                }
            }
        } else {
            ToastUtil.showToast(data.errorMsg)
        }
    }
}
