/*
 * A constraint layout that lets the user drag its image-select child up and down through a
 * ViewDragHelper. Touch events go to the helper, and it intercepts them once a drag begins. The
 * callback keeps the child's top at least a fixed gap from each edge. On release, the child's
 * current top is written into its top margin, so the next layout pass keeps the child where it was
 * dropped.
 */
package com.galvavik.android.main.feed.create

import ixvanix.FeatureDefaults

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.customview.widget.ViewDragHelper

import com.base.image.select.ui.ImageSelectView
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.sys.AppLog

import kotlin.math.min

import libx.android.design.core.featuring.LibxConstraintLayout

class FeedCreateFrameLayout : LibxConstraintLayout {

    private val logTag: String = "FeedCreateFrameLayout"
    /**
     * The minimum gap in pixels between the child and either edge of this layout.
     */
    private val minTopOffset: Int = ResourceUtils.dpToPx(88f)
    private val dragCallback = object : ViewDragHelper.Callback() {

        // Used only in the release log message.
        private var lastTop = 0

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only ImageSelectView children can be grabbed, and other children never start a drag.
            return child is ImageSelectView
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            if (top < minTopOffset) {
                return minTopOffset
            } else {
                // Example: with a height of 2000 px, a child of 800 px and an offset of 264 px,
                // the top is held between 264 and 936.
                return min(top, height - child.height - minTopOffset)
            }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            AppLog.infoWithTag(logTag, "onViewPositionChanged: {$left,$top,$dx,$dy}")
            lastTop = top
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            // A range of zero means the helper never treats a gesture as a horizontal drag.
            return 0;
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return height;
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            AppLog.infoWithTag(logTag, "onViewReleased: $lastTop")
            releasedChild.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Moves the position set by the helper into the layout params; without this, a
                // relayout would put the child back at its old margin.
                topMargin = releasedChild.top
            }
        }
    }

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, dragCallback)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style)

    override fun computeScroll() {
        // Asks for another frame while the helper is still moving a view, and stops once it
        // reports it is done.
        if (dragHelper.continueSettling(true)) invalidate()
    }

    override fun getDefaultFeaturing(): Int {
        return FeatureDefaults.getDefaultFeature(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Always consumes the event so that the rest of the gesture keeps reaching the helper.
        return true
    }
}
