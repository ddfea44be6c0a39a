package com.galvavik.android.main.feed.ui

import com.galvavik.android.main.feed.model.FeedDetailBean
import com.galvavik.android.sys.net.ResponseDTO

/**
 * Ignores failed responses entirely, so the loaded list and paging cursor stay unchanged.
 */
fun MomentDetailActivity.appendMoreComments(result: ResponseDTO<FeedDetailBean>) {
    if (!result.isSuccess) {
        return
    }

    val bean = result.data ?: return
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
