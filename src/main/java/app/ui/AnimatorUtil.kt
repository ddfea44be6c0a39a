package app.ui

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * Stops animators that a view is done with. A null animator is left alone.
 */
object AnimatorUtil {

    private fun removeListeners(animator: Animator) {
        animator.removeAllListeners()
        (animator as? ValueAnimator)?.removeAllUpdateListeners()
    }

    /**
     * Cancels [animator]; with [removeListeners] its listeners are dropped first, so none of them
     * hears the cancel or the end.
     */
    @JvmStatic
    @JvmOverloads
    fun cancel(animator: Animator?, removeListeners: Boolean = false) {
        animator ?: return
        if (removeListeners) removeListeners(animator)
        animator.cancel()
    }

    /**
     * Drops the listeners of [animator], which has ended or is no longer wanted; with [cancel] a
     * run still in progress is cancelled too.
     */
    @JvmStatic
    @JvmOverloads
    fun release(animator: Animator?, cancel: Boolean = false) {
        animator ?: return
        removeListeners(animator)
        if (cancel) animator.cancel()
    }
}
