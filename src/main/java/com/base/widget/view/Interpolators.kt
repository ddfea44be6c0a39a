package com.base.widget.view

import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Shared animation curves.
 */
object Interpolators {

    /** Ease in and out, for views that appear, move or fade. */
    @JvmField
    val DEFAULT: Interpolator = FastOutSlowInInterpolator()

    /** Fast start and soft stop, for a dragged view settling at an edge after release. */
    @JvmField
    val SETTLE: Interpolator = DecelerateInterpolator(2f)
}
