/*
 * Triggers paging on a RecyclerView that uses a LinearLayoutManager. The listener remembers the
 * last scroll delta, and when scrolling stops it calls loadNextAction if the last item is visible
 * and loadPrevAction if the first is. attach and detach add and remove the same listener instance.
 */
package com.galvavik.android.main.chat.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/***
 * 预加载，滑动加载更多帮助类
 */
class LoadMoreScrollHelper(
    private val loadNextAction:() -> Unit,
    private val loadPrevAction: () -> Unit
) {
    /**
     * Last vertical delta: positive means moving toward the end, negative toward the start, and 0
     * lets both checks run.
     */
    private var scrollOffset = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val adapter = recyclerView.adapter ?: return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 向下滑动检查是否需要加载更多
                if (scrollOffset >= 0) {
                    val totalItemCount = adapter.itemCount
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                    // True once the final item is visible, e.g. 20 items with last visible 19
                    // gives 0; an empty list reports NO_POSITION (-1), so 0 - (-1) - 1 = 0 also
                    // triggers.
                    if (totalItemCount - lastVisibleItem - 1 <= 0) {
                        loadNextAction.invoke()
                    }
                }

                // 向上滑动检查是否需要加载更多
                if (scrollOffset <= 0) {
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItem <= 0) {
                        loadPrevAction.invoke()
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollOffset = dy
        }
    }

    // 绑定到RecyclerView
    fun attach(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(scrollListener)
    }

    // 从RecyclerView解绑
    fun detach(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
    }

    companion object {

    }

}
