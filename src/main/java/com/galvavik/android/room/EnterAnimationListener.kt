/*
 * Chains the follow-up effects onto the end of an enter animation. Once it finishes, the held
 * animator and the top head view animation start. Then the couple Lottie content view and
 * background view play, in that order.
 */
package com.galvavik.android.room

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding

internal class EnterAnimationListener(
    private val animator: ObjectAnimator,
    private val activity: BaseLantaRenActivity,
    private val binding: GalvavikActivityLantaRenBinding
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        animator.start()
        activity.startTopHeadViewAnimation()
        binding.coupleLottieAnimationContentView.play()
        binding.coupleLottieAnimationBgView.play()
    }
}
