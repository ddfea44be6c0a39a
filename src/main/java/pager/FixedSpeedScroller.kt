package pager

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * A scroller that runs every scroll for the same time, whatever distance or duration the pager
 * asks for. Set into a ViewPager to give page changes a fixed speed.
 */
class FixedSpeedScroller(context: Context?, interpolator: Interpolator?) : Scroller(context, interpolator) {

    private var fixedDuration = DEFAULT_DURATION

    fun setDuration(durationMs: Int) {
        fixedDuration = durationMs
    }

    fun setScrollDuration(durationMs: Int) = setDuration(durationMs)

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }

    private companion object {
        /** The platform scroller's own default. */
        const val DEFAULT_DURATION = 250
    }
}
