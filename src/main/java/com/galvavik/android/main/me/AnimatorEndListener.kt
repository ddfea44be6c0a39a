/*
 * Adapts Animator.AnimatorListener to one optional callback that runs when an animation ends,
 * while start, repeat and cancel are ignored.
 */
package com.galvavik.android.main.me

import android.animation.Animator

/**
 * 动画结束时执行回调的监听。
 */
internal class AnimatorEndListener(private val onEnd: (() -> Unit)?) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // A null onEnd makes the listener do nothing.
        onEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
