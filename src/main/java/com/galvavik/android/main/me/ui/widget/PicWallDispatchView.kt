package com.galvavik.android.main.me.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A see-through area of the profile page that lies over the picture wall of the activity behind
 * it. Touches are handed on to that wall (so it can be swiped), and a tap also reaches this view's
 * own click listener.
 */
class PicWallDispatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var targetView: View? = null
    private val selfLocation = IntArray(2)
    private val targetLocation = IntArray(2)

    fun setTargetView(view: View?) {
        targetView = view
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val target = targetView
        if (target != null) {
            getLocationOnScreen(selfLocation)
            target.getLocationOnScreen(targetLocation)
            val copy = MotionEvent.obtain(event)
            copy.offsetLocation(
                (selfLocation[0] - targetLocation[0]).toFloat(),
                (selfLocation[1] - targetLocation[1]).toFloat()
            )
            target.dispatchTouchEvent(copy)
            copy.recycle()
        }
        val handled = super.onTouchEvent(event)
        return handled || target != null
    }
}
