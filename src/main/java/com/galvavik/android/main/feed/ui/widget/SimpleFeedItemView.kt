/*
 * Draws a drawable over the layout's children as a repeating left-to-right sweep. The first draw
 * with a drawable starts a ValueAnimator whose fraction, stored in progress, positions the
 * drawable on each invalidated frame, and each finished sweep restarts after a pause.
 * stopAnimation, also run on detach, releases the animator and hides the sweep until the view is
 * attached again, when the next draw starts a fresh one.
 */
package com.galvavik.android.main.feed.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.math.DensityUtil
import app.ui.AnimatorUtil
import direction.LayoutDirectionHelper
import com.base.widget.view.Interpolators
import libx.android.design.core.abs.AbsLinearLayout

class SimpleFeedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbsLinearLayout(context, attrs) {
    private var progress = 0f
    private var drawable: Drawable? = null
    /**
     * Ensures dispatchDraw starts only one animator; stopAnimation clears it so a reattached view
     * starts anew.
     */
    private var animationStarted = false
    private var stopped = false
    private var animator: ValueAnimator? = null

    private fun startAnimation(width: Int, imageWidth: Int, delay: Long) {
        // The 0..100 values are not read; frames use animatedFraction, which runs 0 to 1.
        val animator = ValueAnimator.ofInt(0, 100)
        // Duration is the travel distance (width + imageWidth) times 1000, divided by 550dp in pixels
        // with integer division. A wider view therefore sweeps for longer at the same speed.
        animator.duration = (width + imageWidth) * 1000L / DensityUtil.dpToPx(550f)
        animator.interpolator = Interpolators.DEFAULT
        animator.startDelay = delay
        animator.addUpdateListener { onAnimationFrame(it) }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                // Repeat the sweep after a pause
                val animator = this@SimpleFeedItemView.animator ?: return
                // The first sweep waits 100 ms; every repeat waits 5000 ms.
                animator.startDelay = 5000L
                animator.start()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        this.animator = animator
        animator.start()
    }

    private fun onAnimationFrame(animator: ValueAnimator) {
        this.progress = animator.animatedFraction
        invalidate()
    }

    private fun releaseAnimator() {
        AnimatorUtil.release(animator, true)
        animator = null
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Once stopped, the sweep is no longer drawn until the view is attached again.
        if (stopped) return
        val drawable = drawable ?: return
        val width = width
        val height = height
        val imageHeight = height.toFloat()
        // Scales the drawable's width to the view height, keeping its aspect ratio, before dpToPx.
        val imageWidth =
            DensityUtil.dpToPx(imageHeight / drawable.intrinsicHeight * drawable.intrinsicWidth)
        // Progress 0 puts the drawable just off the left edge and 1 just past the right; with
        // width 1000 and imageWidth 200, progress 0.5 gives left 400.
        val left = ((width + imageWidth) * progress - imageWidth).toInt()
        drawable.setBounds(left, 0, left + imageWidth, height)
        if (!LayoutDirectionHelper.isRtl()) {
            drawable.draw(canvas)
        } else {
            canvas.save()
            // In a right-to-left layout, the image is mirrored about the view's centre, so it travels in
            // the opposite visual direction.
            canvas.scale(-1f, 1f, width / 2f, imageHeight / 2f)
            drawable.draw(canvas)
            canvas.restore()
        }
        if (!animationStarted) {
            animationStarted = true
            // Started from the draw pass because width and imageWidth are known here.
            startAnimation(width, imageWidth, 100L)
        }
    }

    fun stopAnimation() {
        if (stopped) return
        stopped = true
        animationStarted = false
        releaseAnimator()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        stopped = false
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }
}
