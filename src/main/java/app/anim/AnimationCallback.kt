package app.anim

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/**
 * One listener for an animator's events and frames; override only what is needed.
 */
open class AnimationCallback : AnimatorListenerAdapter(), ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {}
}
