/*
 * Shows a new-message count badge that slides up and fades in, or slides down and fades out, each
 * over 800 ms with spring interpolation on translationY and alpha. showWithCount refreshes the
 * text and animates in only when the view is not already visible. hideWithAnimation runs only from
 * a visible, non-animating state. Both AnimatorSets are kept in fields so that a later show, or
 * detaching from the window, can cancel them.
 */
package com.galvavik.android.room.msg.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.anim.SpringInterpolator
import app.ui.ViewVisibility
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.R
import libx.android.design.core.featuring.LibxTextView

class HaveNewMsgView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attributeSet, defStyle) {

    private var hideAnimator: AnimatorSet? = null
    private var showAnimator: AnimatorSet? = null

    /**
     * Cleared by every show and at the end of each completed hide.
     */
    var newMsgViewClick = false
    /**
     * Set only by the hide animation's listener, so it blocks a second hide while one is running.
     * showWithCount cancels a running hide so the badge is shown again.
     */
    private var animating = false

    private var newMsgTextView: LibxTextView? = null

    init {
        View.inflate(context, R.layout.galvavik_have_new_msg_view, this)
        newMsgTextView = rootView.findViewById(R.id.tv_new_msg)
    }

    fun hideWithAnimation() {
        if (visibility == View.VISIBLE && !animating) {
            visibility = View.VISIBLE

            // The slide distance is the view's own measured height. For example, 120 px moves the
            // view from 0 to 120 px down. Before a measure pass the height is 0, and only the fade
            // is visible.
            val height = measuredHeight.toFloat()
            val verticalAnimator =
                ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f, height)
            verticalAnimator.interpolator =
                SpringInterpolator(3f, 40f, 100f)

            val alphaAnimator =
                ObjectAnimator.ofFloat(this, ALPHA, 1f, 0f)
            alphaAnimator.interpolator = SpringInterpolator(3f, 40f, 100f)

            hideAnimator = AnimatorSet().apply {
                duration = 800
            }

            hideAnimator?.addListener(object : EmptyAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    ViewVisibility.hide(this@HaveNewMsgView)
                    animating = false
                    newMsgViewClick = false
                }

                // A cancel leaves translation and alpha where they stopped, and the framework then
                // calls onAnimationEnd as well.
                override fun onAnimationCancel(animation: Animator) {
                    animating = false
                }

                override fun onAnimationStart(animation: Animator) {
                    animating = true
                }
            })
            hideAnimator?.playTogether(verticalAnimator, alphaAnimator)
            hideAnimator?.start()
        }
    }

    fun showWithCount(number: Int) {
        // Cancelling also triggers the listener's onAnimationEnd, which calls ViewVisibility.hide
        // and resets the flags, and this happens before the visibility check below.
        if (animating) hideAnimator?.cancel()
        newMsgViewClick = false
        setNewMsgCount(number)
        // The count text is updated even when the badge is already showing; only the entrance
        // animation is skipped.
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            val height = measuredHeight.toFloat()
            val verticalAnimator =
                ObjectAnimator.ofFloat(this, TRANSLATION_Y, height, 0f)
            verticalAnimator.interpolator =
                SpringInterpolator(3f, 40f, 100f)

            val alphaAnimator =
                ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f)
            alphaAnimator.interpolator = SpringInterpolator(3f, 40f, 100f)

            showAnimator = AnimatorSet().apply {
                duration = 800

            }
            showAnimator?.playTogether(verticalAnimator, alphaAnimator)
            showAnimator?.start()
        }
    }

    fun setNewMsgCount(number: Int) {
        newMsgTextView?.setText(ResourceUtils.formatString(R.string.NEW_MSG, number.toString()))
    }

    open class EmptyAnimatorListener : Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationUpdate(animation: ValueAnimator) {}
    }

    /**
     * Stops running animators so their listeners no longer act on a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideAnimator?.cancel()
        showAnimator?.cancel()
    }
}
