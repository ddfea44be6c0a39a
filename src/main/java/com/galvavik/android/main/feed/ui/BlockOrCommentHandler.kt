/*
 * Applies the result of a block-user or comment-removal request to the open MomentDetailActivity.
 * A failed response only shows its error message. Otherwise the dialog closes and a success toast
 * is shown. The comment branch then updates the count, the list and listeners, and the block
 * branch posts BLOCK_USER and closes the screen.
 */
package com.galvavik.android.main.feed.ui

import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.feed.events.FeedEvent
import com.galvavik.android.main.feed.events.FeedOpType
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.BottomOptionDialog

class BlockOrCommentHandler(
    private val data: ResponseDTO<Boolean>,
    private val optionDialog: BottomOptionDialog?,
    private val isComment: Boolean,
    private val activity: MomentDetailActivity,
    private val commentPosition: Int
) {
    suspend fun run() {
        if (data.isFailure) {
            ToastUtil.showToast(data.errorMsg)
        } else {
            optionDialog?.dismissDialog()
            ToastUtil.showToastRes(ResourceIds3.operationSuccess)
            if (isComment) {
                // Nothing happens without a feed; the count is floored at 0, so 0 stays 0 instead
                // of becoming -1.
                activity.feed?.let { feed ->
                    feed.commentCount = (feed.commentCount - 1).coerceAtLeast(0)
                    EventBusProxy.post(FeedEvent(activity.feedType, FeedOpType.UPDATE, activity.position, feed))
                    // An out-of-range index, such as 5 with five comments, skips the list removal.
                    if (commentPosition < activity.comments.size) {
                        activity.comments.removeAt(commentPosition)
                        activity.adapter.notifyDataSetChanged()
                        activity.refreshEmptyView()
                    }
                }
            } else {
                EventBusProxy.post(FeedEvent(activity.feedType, FeedOpType.BLOCK_USER, activity.position, activity.feed))
                activity.finish()
            }
        }
    }
}
