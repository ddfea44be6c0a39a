package animation

import android.animation.Animator

/**
 * Empty [Animator.AnimatorListener]; subclasses override only the callbacks they need.
 */
open class AnimatorAdapter : Animator.AnimatorListener {

    /**
     * All callbacks are no-ops, so overrides need not call super.
     */
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
