package app.anim

import android.view.animation.Interpolator
import kotlin.math.exp
import kotlin.math.sqrt
import kotlin.math.sin
import kotlin.math.cos

/**
 * Moves like a mass on a damped spring that is let go at 0 and pulled towards 1, with no speed at
 * the start. The animation's fraction runs over one second of the spring's time; the value is
 * scaled so that it ends exactly at 1. Weak damping overshoots and swings back, strong damping
 * eases in without overshoot.
 */
class SpringInterpolator(
    private val mass: Float,
    private val stiffness: Float,
    private val damping: Float,
) : Interpolator {

    private val end = position(1.0)

    override fun getInterpolation(input: Float): Float {
        if (input <= 0f) return 0f
        if (input >= 1f) return 1f
        return (position(input.toDouble()) / end).toFloat()
    }

    /** Distance travelled from 0 towards 1 after t seconds. */
    private fun position(t: Double): Double {
        val m = mass.toDouble()
        val k = stiffness.toDouble()
        val c = damping.toDouble()
        val omega0 = sqrt(k / m)
        val zeta = c / (2 * sqrt(k * m))
        return when {
            zeta < 1.0 -> {
                val omegaD = omega0 * sqrt(1 - zeta * zeta)
                1 - exp(-zeta * omega0 * t) *
                    (cos(omegaD * t) + zeta * omega0 / omegaD * sin(omegaD * t))
            }
            zeta == 1.0 -> 1 - exp(-omega0 * t) * (1 + omega0 * t)
            else -> {
                val root = omega0 * sqrt(zeta * zeta - 1)
                val r1 = -zeta * omega0 + root
                val r2 = -zeta * omega0 - root
                1 - (r2 * exp(r1 * t) - r1 * exp(r2 * t)) / (r2 - r1)
            }
        }
    }
}
