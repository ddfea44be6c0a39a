/*
 * Keeps the view model's at-bottom flag in step with the list and reports visible messages
 * whenever scrolling stops.
 */
package com.galvavik.android.main.chat.group.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 滚动状态监听
 */
internal class ScrollListener(
    private val view: RecyclerView,
    private val activity: GroupChatActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Runs once per settle rather than every frame, using the helper's default arguments.
            GroupChatActivity.reportVisibleFor(activity)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Any other layout manager skips the check.
        val layoutManager = view.layoutManager as? LinearLayoutManager ?: return
        val itemCount = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // The last visible position equals the final index, e.g. 19 of 20 items. An empty list
        // gives -1 == -1 and also counts.
        if (lastVisible == itemCount - 1) {
            // 滚到底部了
            GroupChatActivity.viewModelOf(activity).setScrolledToBottom(true)
            GroupChatActivity.viewModelOf(activity).onScrolledToBottom()
        } else {
            GroupChatActivity.viewModelOf(activity).setScrolledToBottom(false)
        }
    }
}
