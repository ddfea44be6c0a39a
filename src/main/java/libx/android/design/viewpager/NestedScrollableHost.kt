/*
 * Wraps a single scrollable child inside a ViewPager2, so that a drag along the pager's axis
 * reaches the child while the child can still scroll that way. Once the child hits its edge, the
 * drag passes to the outer pager. On each intercepted touch the host finds the nearest ancestor
 * ViewPager2 and judges the gesture from the down point. It toggles the parent's
 * disallow-intercept flag but never intercepts touches itself.
 */
package libx.android.design.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

/**
 * 嵌套Vp2, 子Vp2往外滑动时继续穿透到父Vp2.
 */
class NestedScrollableHost @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Distance in pixels before a move counts as a drag; it is compared with the axis-weighted
     * deltas below.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The scroll direction is the negative of the finger's delta. A finger moving right (delta
        // +30) asks whether the content can scroll toward the start (direction -1). A delta of 0
        // gives direction 0.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            // Any other value throws.
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleParentIntercept(e: MotionEvent) {
        parentViewPager?.let { parentViewPager ->
            val orientation = parentViewPager.orientation

            // If the child cannot scroll either way, the host leaves the parent's interception
            // untouched.
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return

            if (e.action == MotionEvent.ACTION_DOWN) {
                lastTouchX = e.x
                lastTouchY = e.y
                // On down, the gesture is reserved for the child until a move shows which way it
                // goes.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                // lastTouchX and lastTouchY are set only on down, so deltas are measured from the
                // down point, not from the previous move.
                val dx = e.x - lastTouchX
                val dy = e.y - lastTouchY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // The component along the pager's axis is halved, which biases a diagonal drag
                // toward perpendicular. In a horizontal pager, dx=30 and dy=20 give 15 and 20, so
                // the drag counts as vertical.
                val scaledDx = Math.abs(dx) * if (isVpHorizontal) 0.5f else 1f
                val scaledDy = Math.abs(dy) * if (isVpHorizontal) 1f else 0.5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // True for a mostly vertical drag in a horizontal pager, or a mostly
                    // horizontal drag in a vertical pager.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Only the first child is checked for scrollability.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null
    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the ancestors to the nearest ViewPager2; it yields null when none exists,
            // and then handleParentIntercept does nothing.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2)
                v = v.parent as? View
            return v as? ViewPager2
        }
}
