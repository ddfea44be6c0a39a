package scroller

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * A scroller whose every scroll takes the same time, [setFixedDuration] milliseconds, whatever
 * distance or duration its owner asks for.
 */
class FixedDurationScroller(context: Context, interpolator: Interpolator?) : Scroller(context, interpolator) {

    private var fixedDuration = 250

    fun setFixedDuration(duration: Int) {
        fixedDuration = duration
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }
}
