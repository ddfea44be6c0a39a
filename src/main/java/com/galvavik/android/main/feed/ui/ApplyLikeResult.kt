/*
 * Applies the server's answer to a like request to the detail screen and to other listeners. A
 * deleted feed (code 103102) is announced as a DELETE event, shown as a toast and closes the
 * screen. A success updates the passed feed, rebinds the header, broadcasts an UPDATE and starts
 * the like animation at the tapped view. Any other failure only shows the error message.
 */
package com.galvavik.android.main.feed.ui

import android.widget.ImageView
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.feed.events.FeedEvent
import com.galvavik.android.main.feed.events.FeedOpType
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO
import event.LikeAnimEvent

fun MomentDetailActivity.applyLikeResult(
    result: ResponseDTO<Boolean?>,
    feed: Feed,
    likeView: ImageView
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
        // The count and the flag are changed on the passed object itself, so the header bind and
        // the UPDATE event below both carry the new values.
        feed.likeCount++
        feed.liked = 1
        headerHolder?.bind(feed)
        EventBusProxy.post(
            FeedEvent(
                type = feedType,
                opType = FeedOpType.UPDATE,
                position = position,
                data = feed
            )
        )

        // The view's on-screen x and y go into this two-element array, so the animation event can
        // start where the user tapped.
        val location = IntArray(2)
        likeView.getLocationOnScreen(location)
        DensityUtils.postEvent(LikeAnimEvent(ResourceUtils.dpToPx(24f), location))
    } else {
        ToastUtil.showToast(result.errorMsg)
    }
}
