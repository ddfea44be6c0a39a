package interpolator

import android.view.animation.Interpolator

/**
 * Runs past the end value and settles back on it; the tension sets how far it overshoots
 * (0 overshoots not at all).
 */
class TensionInterpolator(private val tension: Float) : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val t = input - 1f
        return t * t * ((tension + 1f) * t + tension) + 1f
    }
}
