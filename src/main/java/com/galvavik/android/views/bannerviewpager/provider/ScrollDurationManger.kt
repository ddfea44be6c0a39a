/*
 * Replaces a ViewPager2's layout manager so that page changes made in code animate over a fixed
 * time. Construction copies the orientation of the pager's existing manager. Accessibility
 * actions, node info and child-rectangle requests are delegated to that original manager, while
 * smoothScrollToPosition builds its own scroller.
 */
package com.galvavik.android.views.bannerviewpager.provider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The layout manager a ViewPager2 gets so that a page change scrolls for [duration] milliseconds;
 * it lays out like the pager's own [original] manager.
 */
class ScrollDurationManger(
    private val viewPager: ViewPager2,
    private val duration: Int,
    private val original: LinearLayoutManager
) : LinearLayoutManager(viewPager.context, original.orientation, false) {

    override fun performAccessibilityAction(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        action: Int,
        args: android.os.Bundle?
    ): Boolean = original.performAccessibilityAction(recycler, state, action, args)

    override fun onInitializeAccessibilityNodeInfo(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        info: androidx.core.view.accessibility.AccessibilityNodeInfoCompat
    ) = original.onInitializeAccessibilityNodeInfo(recycler, state, info)

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: android.view.View,
        rect: android.graphics.Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean = original.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // The final approach to the target takes duration milliseconds however far away it is,
            // e.g. 500 for both a 100 px and a 1000 px distance.
            override fun calculateTimeForDeceleration(dx: Int): Int = duration
        }
        scroller.targetPosition = position
        // startSmoothScroll stops any scroller that is still running before this one starts.
        startSmoothScroll(scroller)
    }
}
