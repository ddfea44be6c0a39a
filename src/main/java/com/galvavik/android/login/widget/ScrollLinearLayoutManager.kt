/*
 * LinearLayoutManager, vertical by default and not reversed, whose smooth scrolls run at a chosen
 * pace. smoothScrollToPosition builds a LinearSmoothScroller that borrows this manager's scroll
 * vector. The scroller reports speed divided by screen density as its time per pixel, then starts
 * toward the requested position.
 */
package com.galvavik.android.login.widget

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ScrollLinearLayoutManager : LinearLayoutManager {
    private val context: Context

    private var speed: Float = 0F

    constructor(mContext: Context, speed: Float, orientation: Int = LinearLayoutManager.VERTICAL) : super(
        mContext,
        orientation,
        false
    ) {
        this.context = mContext
        this.speed = speed
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val mContext = recyclerView.context
        val linearSmoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(mContext) {
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Delegates to the manager, so the scroll direction follows its orientation and
                // reverse setting.
                return this@ScrollLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }

            // The result is milliseconds per pixel, so a larger speed scrolls more slowly. For
            // example, speed 70 at density 3.0 gives about 23.3 ms per pixel.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                val mSpeed = speed / displayMetrics.density
                return mSpeed
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
