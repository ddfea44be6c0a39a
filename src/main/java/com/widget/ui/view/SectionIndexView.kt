/*
 * Builds a vertical strip with one equally tall child per adapter item and maps the finger's y
 * position to a row index. It tells the listener only when that index changes. The tracked index
 * resets on every rebuild and on lift or cancel, so the next touch always reports.
 */
package com.widget.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ListAdapter

/**
 * A vertical index bar (A, B, C ...): one row per adapter item, stacked top to bottom. Touching
 * or sliding over it reports the row under the finger, each time that row changes.
 */
open class SectionIndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnSectionIndexChangedListener {
        fun onSectionIndexChanged(newIndex: Int, oldIndex: Int)
    }

    private var listener: OnSectionIndexChangedListener? = null
    /**
     * -1 means no row is tracked, and it is passed as oldIndex on the first report of a gesture.
     */
    private var currentIndex = -1

    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            populate()
        }
    }

    var adapter: ListAdapter? = null
        set(value) {
            // The previous adapter is unregistered first, so its data changes no longer rebuild
            // this view.
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            populate()
        }

    init {
        orientation = VERTICAL
    }

    fun setOnSectionIndexChangedListener(l: OnSectionIndexChangedListener?) {
        listener = l
    }

    private fun populate() {
        removeAllViews()
        currentIndex = -1
        val a = adapter ?: return
        for (i in 0 until a.count) {
            // Height 0 with weight 1 gives every row an equal share of the height, and each row
            // view is built fresh.
            addView(a.getView(i, null, this), LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val count = childCount
        if (count == 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val inner = height - paddingTop - paddingBottom
                if (inner > 0) {
                    // Example: with 5 rows, an inner height of 500 and paddingTop 30, y 230 gives
                    // 200/500*5 = 2. Touches in the padding clamp to the first or last row.
                    val index = ((event.y - paddingTop) / inner * count).toInt().coerceIn(0, count - 1)
                    if (index != currentIndex) {
                        val old = currentIndex
                        currentIndex = index
                        listener?.onSectionIndexChanged(index, old)
                    }
                }
                // The gesture is consumed even when the height is 0, so MOVE events keep arriving.
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                currentIndex = -1
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
