package com.galvavik.android.main.me.ui.me

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * An outer list whose last item holds an inner list (given by an adapter that is a
 * RecyclerViewProvider). Scrolling up moves this list until its end, then the inner one; scrolling
 * down moves the inner list back to its top before this one.
 */
class ParentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** Lays the rows out top to bottom. */
    fun initLayoutManager(context: Context?) {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
    }

    private fun childList(): RecyclerView? = (adapter as? RecyclerViewProvider)?.getRecyclerView()

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // At the end, and with the inner list scrolled down, the drag belongs to the inner list.
        if (!canScrollVertically(1) && childList()?.canScrollVertically(-1) == true) {
            return false
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // Moving up: this list goes first, until it reaches its end.
        if (dy > 0 && canScrollVertically(1)) {
            scrollBy(0, dy)
            consumed[1] = dy
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        // Moving down past the inner list's top: the rest moves this list.
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed)
        }
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        if (velocityY > 0 && canScrollVertically(1)) {
            fling(0, velocityY.toInt())
            return true
        }
        return false
    }
}
