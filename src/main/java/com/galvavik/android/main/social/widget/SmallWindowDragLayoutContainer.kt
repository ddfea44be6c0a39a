package com.galvavik.android.main.social.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * The full-screen container of the matching window: the window (the child with the
 * [FrameLayout.LayoutParams]) can be dragged; on release it sticks to the nearer side at the height
 * it was let go, and that place is kept for the next window. Touches outside the window pass
 * through.
 */
class SmallWindowDragLayoutContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var dragged: View? = null
    private var downX = 0f
    private var downY = 0f
    private var startLeft = 0f
    private var startTop = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = false
                dragged = childAt(event.x, event.y)
                downX = event.rawX
                downY = event.rawY
                dragged?.let {
                    startLeft = it.x
                    startTop = it.y
                }
            }
            MotionEvent.ACTION_MOVE -> if (dragged != null &&
                (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop)
            ) {
                dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val view = dragged ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                view.x = (startLeft + event.rawX - downX).coerceIn(0f, (width - view.width).toFloat().coerceAtLeast(0f))
                view.y = (startTop + event.rawY - downY).coerceIn(0f, (height - view.height).toFloat().coerceAtLeast(0f))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) stick(view)
                dragging = false
                dragged = null
            }
        }
        return true
    }

    /** Keeps the window at the side nearer to where it was let go, at that height. */
    private fun stick(view: View) {
        val left = view.x + view.width / 2f < width / 2f
        savedY = view.y.toInt().coerceAtLeast(1)
        savedLeft = left
        view.translationX = 0f
        view.translationY = 0f
        (view.layoutParams as? LayoutParams)?.let { lp ->
            lp.gravity = (if (left) Gravity.LEFT else Gravity.RIGHT) or Gravity.TOP
            lp.topMargin = savedY
            view.layoutParams = lp
        }
    }

    private fun childAt(x: Float, y: Float): View? {
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child.visibility == View.VISIBLE &&
                x >= child.left + child.translationX && x < child.right + child.translationX &&
                y >= child.top + child.translationY && y < child.bottom + child.translationY
            ) {
                return child
            }
        }
        return null
    }

    companion object {
        /** The top of the last place the window was left at; 0 while it was never moved. */
        private var savedY = 0
        private var savedLeft = false

        fun getSavedY(): Int = savedY

        fun isSavedLeft(): Boolean = savedLeft

        fun reset() {
            savedY = 0
            savedLeft = false
        }
    }
}
