package com.galvavik.android.video.match.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import libx.android.image.fresco.widget.LibxFrescoImageView

// 封面渐隐淡出，动画结束后设为 GONE
class FadeOutEndListener(
    private val view: LibxFrescoImageView
) : AnimatorListenerAdapter() {
    /**
     * Alpha is reset to 1 so the cover shows opaque the next time it is made visible.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.setVisibility(View.GONE)
        view.setAlpha(1f)
    }
}
