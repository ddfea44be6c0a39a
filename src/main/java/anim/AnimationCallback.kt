package anim

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/**
 * One listener for both an animator's lifecycle and its frame updates; every method does nothing
 * unless overridden.
 */
open class AnimationCallback : AnimatorListenerAdapter(), ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
    }
}
