package com.galvavik.android.main.chat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator

/**
 * Animation callback for couple effect
 */
class CoupleAnimationEndListener(
    private val animator: ObjectAnimator,
    private val activity: SingleChatActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Starts the given animator once this animation ends, then refreshes the chat and plays
        // both couple Lottie views.
        animator.start()
        activity.onResumeRefresh()
        activity.binding?.coupleLottieAnimationContentView?.play()
        activity.binding?.coupleLottieAnimationBgView?.play()
    }
}
