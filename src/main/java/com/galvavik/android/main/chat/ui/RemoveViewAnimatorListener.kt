/*
 * Removes the animated image view from its frame and drops its AnimatorSet from the activity's
 * running list, with the same cleanup on end or cancel.
 */
package com.galvavik.android.main.chat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import libx.android.design.core.featuring.LibxFrameLayout
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * Clean up views after animation finishes
 */
class RemoveViewAnimatorListener(
    private val layout: LibxFrameLayout,
    private val view: LibxFrescoImageView,
    private val activity: SingleChatActivity,
    private val set: AnimatorSet
) : AnimatorListenerAdapter() {
    /**
     * Android also delivers onAnimationEnd after a cancel, so this cleanup can run twice for one
     * animation.
     */
    override fun onAnimationCancel(animation: Animator) {
        layout.removeView(view)
        activity.runningAnimators.remove(set)
    }

    override fun onAnimationEnd(animation: Animator) {
        layout.removeView(view)
        activity.runningAnimators.remove(set)
    }
}
