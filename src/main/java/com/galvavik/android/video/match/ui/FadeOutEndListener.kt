package com.galvavik.android.video.match.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import libx.android.image.fresco.widget.LibxFrescoImageView

// 封面渐隐淡出，动画结束后设为 GONE
class FadeOutEndListener(
    private val view: LibxFrescoImageView
) : AnimatorListenerAdapter() {
    /**
     * 8 is View.GONE. Alpha is reset to 1 so the cover shows opaque the next time it is made
     * visible.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.setVisibility(8)
        view.setAlpha(1f)
    }
}
