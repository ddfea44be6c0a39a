/*
 * Fills the detail screen from a full detail response, replacing the feed, paging cursor and
 * comment list. A deleted feed (code 103102) is announced and closes the screen. Other failures
 * give the callback null and show a toast. On success the header and list are rebuilt, the footer
 * is set from nextID, and the list can be scrolled once to a pending comment.
 */
package com.galvavik.android.main.feed.ui

import app.event.callback.ValueCallback
import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.feed.events.FeedEvent
import com.galvavik.android.main.feed.events.FeedOpType
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedDetailBean
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO
import libx.android.design.recyclerview.LibxFixturesRecyclerView

fun MomentDetailActivity.applyDetail(
    result: ResponseDTO<FeedDetailBean>,
    callback: ValueCallback<Feed?>?,
    smoothToTop: Boolean
) {
    setRefreshingState(false)

    if (result.errorCode == 103102) {
        // 如果此feed已删除，响应“103102”
        EventBusProxy.post(
            FeedEvent(
                type = feedType,
                opType = FeedOpType.DELETE,
                position = position,
                data = feed
            )
        )
        ToastUtil.showToast(result.errorMsg)
        finish()
        return
    }

    if (!result.isSuccess) {
        callback?.call(null)
        ToastUtil.showToast(result.errorMsg)
        return
    }

    // A success with no data returns here without calling the callback.
    val bean = result.data ?: return
    this.feed = bean.feedDetail
    this.lastId = bean.nextID
    callback?.call(bean.feedDetail)

    val feed = bean.feedDetail
    if (feed != null && headerHolder != null) {
        headerHolder.bind(feed)
    }

    // The list is cleared rather than appended to, because this is a full reload; appending pages
    // is handled by appendMoreComments.
    this.comments.clear()
    bean.commentList?.let { this.comments.addAll(it) }

    adapter.notifyDataSetChanged()
    refreshEmptyView()

    if (smoothToTop) {
        (binding.swipeRefreshLayout.refreshView as LibxFixturesRecyclerView?)?.scrollToPosition(1)
    }

    // A nextID of 0 marks the last page, so the footer gets one state for that and another when
    // more pages remain.
    if (bean.nextID == 0L) {
        binding.swipeRefreshLayout.U()
    } else {
        binding.swipeRefreshLayout.T()
    }

    // The loop has no break, so if the ID occurs twice the last match wins. For example, a match
    // at list index 2 scrolls to adapter position 3, because list positions are one past list
    // indices, the same offset as scrollToPosition(1).
    if (preId > 0L) {
        var targetIndex = -1
        bean.commentList?.forEachIndexed { index, item ->
            val comment = item.comment ?: return@forEachIndexed
            if (preId == comment.commentID) {
                targetIndex = index
            }
        }
        if (targetIndex >= 0) {
            (binding.swipeRefreshLayout.refreshView as LibxFixturesRecyclerView?)?.smoothScrollToPosition(
                targetIndex + 1
            )
        }
        // Clearing preId even when no match was found stops later reloads, such as after sending a
        // comment, from jumping again.
        preId = 0L // 只需要滚动一次
    }
}
