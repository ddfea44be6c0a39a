/*
 * Applies the server's answer to an unlike request. A deleted feed (code 103102) is announced as a
 * DELETE, shown as a toast and closes the screen. A success clears the like on the passed feed,
 * broadcasts an UPDATE and rebinds the header. Any other failure only shows a toast.
 */
package com.galvavik.android.main.feed.ui

import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.feed.events.FeedEvent
import com.galvavik.android.main.feed.events.FeedOpType
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO

fun MomentDetailActivity.applyUnlikeResult(
    result: ResponseDTO<Boolean?>,
    feed: Feed
) {
    if (result.errorCode == 103102) {
        // 如果此feed已删除，响应“103102”
        EventBusProxy.post(
            FeedEvent(
                type = feedType,
                opType = FeedOpType.DELETE,
                position = position,
                data = this.feed
            )
        )
        ToastUtil.showToast(result.errorMsg)
        finish()
        return
    }

    if (result.isSuccess) {
        // The count is clamped at zero, so an unlike at 0 likes stays at 0 rather than going to
        // -1.
        feed.likeCount = Math.max(feed.likeCount - 1, 0)
        feed.liked = 0
        EventBusProxy.post(
            FeedEvent(
                type = feedType,
                opType = FeedOpType.UPDATE,
                position = position,
                data = feed
            )
        )
        headerHolder?.bind(feed)
    } else {
        ToastUtil.showToast(result.errorMsg)
    }
}
