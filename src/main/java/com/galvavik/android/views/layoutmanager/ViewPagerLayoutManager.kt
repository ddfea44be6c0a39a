/*
 * Makes a RecyclerView page like a pager. A PagerSnapHelper snaps each drag or fling to one item,
 * and an OnViewPagerListener hears when a first child is laid out, when a page detaches and which
 * page settled once scrolling stops. The helper and the child-attach listener are hooked up when
 * the manager joins a window and removed, in reverse order, when it leaves. The last scroll delta
 * is kept to say which way a detached page went.
 */
package com.galvavik.android.views.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import pager.OnViewPagerListener

/**
 * A linear layout manager that turns its list into pages: a swipe snaps to one whole item, and
 * the listener hears which page left and which settled. Scrolling can be switched off, so only
 * scrollToPosition moves the pages.
 */
class ViewPagerLayoutManager(context: Context?, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    private val snapHelper = PagerSnapHelper()
    private var listener: OnViewPagerListener? = null
    private var scrollEnabled = true
    /**
     * The signed step of the latest scroll on either axis. Zero or positive reaches onPageRelease
     * as true.
     */
    private var lastDelta = 0

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // Fires whenever an attach leaves exactly one child, such as the first page of a
            // freshly filled list.
            if (childCount == 1) listener?.onInitComplete()
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            listener?.onPageRelease(lastDelta >= 0, getPosition(view))
        }
    }

    fun setOnViewPagerListener(listener: OnViewPagerListener?) {
        this.listener = listener
    }

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(attachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeOnChildAttachStateChangeListener(attachListener)
        snapHelper.attachToRecyclerView(null)
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val snapped = snapHelper.findSnapView(this) ?: return
            val position = getPosition(snapped)
            // The flag is true only for the last adapter position. A missing snap view, as with an
            // empty list, skips the callback.
            listener?.onPageSelected(position, position == itemCount - 1)
        }
    }

    /**
     * With scrolling off, drags and flings move nothing on either axis.
     */
    override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        lastDelta = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        lastDelta = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }
}
