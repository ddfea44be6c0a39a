package com.galvavik.android.main.chat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Animation callback for couple effect
 */
class CoupleAnimationEndListener(
    private val animator: ObjectAnimator,
    private val activity: SingleChatActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Starts the given animator once this animation ends, then schedules the view's hide and
        // plays both couple Lottie views.
        animator.start()
        activity.lifecycleScope.launch { activity.hideCoupleSuccessAfterDelay() }
        activity.binding?.coupleLottieAnimationContentView?.play()
        activity.binding?.coupleLottieAnimationBgView?.play()
    }
}
