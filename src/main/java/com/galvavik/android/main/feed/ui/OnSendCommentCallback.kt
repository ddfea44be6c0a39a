/*
 * Handles the server's answer to posting a comment on the detail screen. The work runs in the
 * activity's lifecycle scope, so it stops if the activity is destroyed. Codes 103102 and 103201
 * both show the error and close the screen, but only 103102 also posts a DELETE event. A success
 * with a positive comment ID reloads the detail, bumps the header's comment count and broadcasts
 * an UPDATE.
 */
package com.galvavik.android.main.feed.ui

import androidx.lifecycle.lifecycleScope
import app.config2.ResponseCallback
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds
import com.galvavik.android.main.feed.events.FeedEvent
import com.galvavik.android.main.feed.events.FeedOpType
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.launch

class OnSendCommentCallback(
    private val activity: MomentDetailActivity,
) : ResponseCallback<Long> {
    
    override fun onResponse(result: ResponseDTO<Long>) {
        activity.lifecycleScope.launch {
            // Both codes close the screen, but only the deleted-feed case tells other screens to
            // remove the feed.
            if (result.errorCode == 103102 || result.errorCode == 103201) {
                if (result.errorCode == 103102) {
                    // 如果此feed已删除，响应“103102”
                    EventBusProxy.post(
                        FeedEvent(
                            type = activity.feedType,
                            opType = FeedOpType.DELETE,
                            position = activity.position,
                            data = activity.feed
                        )
                    )
                }
                ToastUtil.showToast(result.errorMsg)
                activity.finish()
                return@launch
            }
            
            val commentID = result.data
            // The ID must be non-null and above zero; a success with ID 0 or null falls to the
            // error toast.
            if (result.isSuccess && commentID != null && commentID > 0) {
                ToastUtil.showToastRes(ResourceIds.galvavik_comment_sent)

                // The detail is reloaded for the current feed ID; a null ID is passed through
                // unchanged.
                activity.loadDetail(activity.feed?.feedID, true)
                val feed = activity.feed
                if (feed != null) {
                    // The count is raised by one locally, so the header and listeners show the new
                    // total without waiting for the reload.
                    feed.commentCount += 1
                    activity.headerHolder?.bind(feed)
                    EventBusProxy.post(
                        FeedEvent(
                            activity.feedType,
                            FeedOpType.UPDATE,
                            activity.position,
                            feed
                        )
                    )
                }
            } else {
                ToastUtil.showToast(result.errorMsg)
            }
        }
    }
}
