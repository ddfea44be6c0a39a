package com.galvavik.android.main.feed.ui

import com.galvavik.android.main.feed.model.FeedDetailBean
import com.galvavik.android.sys.net.ResponseDTO

/**
 * A failed response, or one without data, leaves the loaded list and paging cursor unchanged and
 * only ends the load-more, so the footer stops loading and the next one can start.
 */
fun MomentDetailActivity.appendMoreComments(result: ResponseDTO<FeedDetailBean>) {
    if (!result.isSuccess) {
        binding.swipeRefreshLayout.finishLoadMore()
        return
    }

    val bean = result.data ?: return binding.swipeRefreshLayout.finishLoadMore()
    this.lastId = bean.nextID

    val comments = bean.commentList
    if (comments != null) {
        // Captured before addAll so the insert range starts at the old size, e.g. 20 existing plus
        // 10 new gives (20, 10).
        val start = this.comments.size
        this.comments.addAll(comments)
        adapter.notifyItemRangeInserted(start, comments.size)
        refreshEmptyView()
    }

    if (bean.nextID == 0L) {
        binding.swipeRefreshLayout.U()
    } else {
        binding.swipeRefreshLayout.T()
    }
}
