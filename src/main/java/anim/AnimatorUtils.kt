package anim

import android.animation.Animator
import android.animation.ValueAnimator

object AnimatorUtils {

    /**
     * Cancels the animator if there is one. With removeListeners, its listeners are dropped first,
     * so the cancel reaches none of them.
     */
    @JvmStatic
    fun cancelAnimator(animator: Animator?, removeListeners: Boolean) {
        if (animator == null) return
        if (removeListeners) {
            animator.removeAllListeners()
            if (animator is ValueAnimator) {
                animator.removeAllUpdateListeners()
            }
        }
        animator.cancel()
    }
}
