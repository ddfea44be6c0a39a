/*
 * A badge view that shows a poke's icon, name and gradient dot, and reacts to taps. bindPoke fills
 * the views, then plays a scale-and-fade entrance and starts the name scrolling as a marquee. A
 * single tap either opens a screen, when the config says to for targetUid, or runs the guide
 * sequence. The sequence widens tvPoke to the guide text's width, slides both texts up, waits 1000
 * ms, slides them back, then collapses the width and hides the guide. The handler messages chain
 * these steps, guideShown blocks a restart while they run, and a second tap within 500 ms calls
 * the double-click listener instead.
 */
package com.galvavik.android.main.me.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.base.sys.utils.ResourceUtils
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikViewMainMePokeviewBinding
import com.galvavik.android.main.social.model.PokePoke
import com.galvavik.android.main.social.ui.VerticalRecycleSignalActivity
import com.galvavik.android.sys.mkv.GalvavikConfigSp

import com.base.image.loader.ImageLoader

import android.view.animation.OvershootInterpolator

class MainMePokeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Replaced on each bindPoke call, so it refers only to the most recent entrance animation.
     */
    private var entranceSet: AnimatorSet? = null

    private var expandAnimator: ValueAnimator? = null

    private var collapseAnimator: ValueAnimator? = null

    /**
     * Message codes for the handler: guideMessageWhat starts the slide-out and hideMessageWhat
     * starts the slide-in.
     */
    private val guideMessageWhat = 0x01
    private val hideMessageWhat = 0x02

    private var slideInSet: AnimatorSet? = null

    private var slideOutSet: AnimatorSet? = null

    /**
     * Holds the time of the last click that did not open the screen. It starts at 0, so the first
     * click can never count as a double click.
     */
    private var lastClickTime: Long = 0

    /**
     * True from the start of expandGuide until the collapse finishes. While it is true, further
     * taps do not restart the guide.
     */
    private var guideShown = false

    private var binding: GalvavikViewMainMePokeviewBinding? = null

    /**
     * Both widths are in pixels at a 12 dp text size and are measured again on every expand and
     * collapse.
     */
    private var guideTextWidth = 0f

    private var pokeTextWidth = 0f

    private var doubleClickListener: (() -> Unit)? = null

    /**
     * Passed to the config check on each tap. It is 0 when bindPoke gets a null uid.
     */
    private var targetUid: Long = 0

    init {
        // attachToParent is true, so the inflated layout becomes this view's children.
        binding = GalvavikViewMainMePokeviewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding?.root?.setOnClickListener {
            // A second click within 500 ms counts as a double click
            if (System.currentTimeMillis() - lastClickTime < 500) {
                doubleClickListener?.invoke()
            } else {
                // This branch returns before lastClickTime is updated, so a tap soon after opening
                // the screen is not treated as a double click.
                if (GalvavikConfigSp.shouldShowPokeSignal(targetUid)) {
                    VerticalRecycleSignalActivity.launcher.start(
                        binding?.root?.context as? Activity, 1014
                    )
                    return@setOnClickListener
                } else {
                    expandGuide()
                }
            }
            // Example: taps at 1000 ms and 1300 ms differ by 300, so the second is a double click.
            // lastClickTime then becomes 1300, so a third tap at 1700 is also a double click.
            lastClickTime = System.currentTimeMillis()
        }
    }

    /**
     * Scales from 0 to 1 and fades in at the same time over 500 ms, with a slight overshoot past
     * full size.
     */
    private fun playEntrance() {
        entranceSet = AnimatorSet()
        val scaleXAnim = ObjectAnimator.ofFloat(this, SCALE_X, 0f, 1f)
        val scaleYAnim = ObjectAnimator.ofFloat(this, SCALE_Y, 0f, 1f)
        val alphaAnim = ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f)
        entranceSet?.playTogether(scaleXAnim, scaleYAnim, alphaAnim)
        entranceSet?.interpolator = OvershootInterpolator(0.7f)
        entranceSet?.duration = 500
        entranceSet?.start()
    }

    /**
     * Uses a new Paint at 12 dp, like the guide measurement, so the two widths compare on the same
     * scale whatever size tvPoke is styled with.
     */
    private fun getTextViewWidth(): Float {
        val text = binding?.tvPoke?.text?.toString()
        val paint = Paint()
        paint.textSize = ResourceUtils.dpToPx(12f).toFloat()
        return paint.measureText(text)
    }

    /**
     * A marquee only scrolls when the TextView is single-line and selected, so every one of these
     * flags is set.
     */
    private fun setupMarquee() {
        binding?.tvPoke?.ellipsize = TextUtils.TruncateAt.MARQUEE
        binding?.tvPoke?.isSingleLine = true
        binding?.tvPoke?.isSelected = true
        binding?.tvPoke?.isFocusable = true
        binding?.tvPoke?.isFocusableInTouchMode = true
    }

    /**
     * Runs on the main looper, so the animations triggered here start on the UI thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == hideMessageWhat) {
                playSlideIn()
            } else if (msg.what == guideMessageWhat) {
                playSlideOut()
            }
        }
    }

    private fun expandGuide() {
        if (guideShown) return
        val guideText = ResourceUtils.getString(R.string.txtpoke)
        val paint = Paint()
        paint.textSize = ResourceUtils.dpToPx(12f).toFloat()
        guideTextWidth = paint.measureText(guideText)
        // Example: if the guide is 90 px and the poke text is 60 px, the else branch animates
        // tvPoke from 60 to 90 px. If the guide is 60 px and the poke text is 80 px, there is no
        // resize.
        pokeTextWidth = getTextViewWidth()
        // If the poke text is already wider, its width stays as is. The 200 ms delay matches the
        // expand duration in the other branch, so the slide-out starts at the same point.
        // guideShown is set on this path as well.
        if (guideTextWidth < pokeTextWidth) {
            guideShown = true
            handler.sendEmptyMessageDelayed(guideMessageWhat, 200)
            binding?.tvPokeGuide?.visibility = VISIBLE
        } else {
            guideShown = true
            // The same params object is reassigned on every frame, because setting layoutParams is
            // what makes the view lay out again at the new width.
            val layoutParams = binding?.tvPoke?.layoutParams
            expandAnimator = ValueAnimator.ofFloat(pokeTextWidth, guideTextWidth)
            expandAnimator?.interpolator = OvershootInterpolator(0.7f)
            expandAnimator?.duration = 200
            expandAnimator?.addUpdateListener { animation ->
                val newWidth = animation.animatedValue as Float
                layoutParams?.width = newWidth.toInt()
                binding?.tvPoke?.layoutParams = layoutParams
            }
            expandAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The slide-out starts only after the widening ends, so the text moves at its
                    // final width.
                    handler.sendEmptyMessage(guideMessageWhat)
                    binding?.tvPokeGuide?.visibility = VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            expandAnimator?.start()
        }
    }

    /**
     * Moves both texts up by tvPoke's height in 200 ms. At the end it schedules the slide back.
     */
    private fun playSlideOut() {
        if (binding?.tvPoke == null || binding?.tvPokeGuide == null) {
            return
        }
        slideOutSet = AnimatorSet()
        val tvPokeTranslateY = ObjectAnimator.ofFloat(
            binding?.tvPoke, TRANSLATION_Y, -(binding?.tvPoke?.height?.toFloat() ?: 0f)
        )
        val tvGuideTranslateY = ObjectAnimator.ofFloat(
            binding?.tvPokeGuide, TRANSLATION_Y, -(binding?.tvPoke?.height?.toFloat() ?: 0f)
        )
        slideOutSet?.playTogether(tvPokeTranslateY, tvGuideTranslateY)
        slideOutSet?.duration = 200
        slideOutSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Keeps the slid-out state visible for 1000 ms before hideMessageWhat brings it
                // back.
                handler.sendEmptyMessageDelayed(hideMessageWhat, 1000)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        slideOutSet?.start()
    }

    /**
     * Repeats the expand comparison, so it takes the matching branch: it only hides the guide when
     * no resize happened, and otherwise animates the width back.
     */
    private fun collapseGuide() {
        val guideText = ResourceUtils.getString(R.string.txtpoke)
        val paint = Paint()
        paint.textSize = ResourceUtils.dpToPx(12f).toFloat()
        guideTextWidth = paint.measureText(guideText)
        pokeTextWidth = getTextViewWidth()
        if (guideTextWidth < pokeTextWidth) {
            binding?.tvPokeGuide?.visibility = GONE
            guideShown = false
        } else {
            val layoutParams = binding?.tvPoke?.layoutParams
            // Runs from the guide width back to the poke width. The overshoot interpolator can
            // briefly go past the target.
            collapseAnimator = ValueAnimator.ofFloat(guideTextWidth, pokeTextWidth)
            collapseAnimator?.interpolator = OvershootInterpolator(0.7f)
            collapseAnimator?.duration = 200
            collapseAnimator?.addUpdateListener { animation ->
                val newWidth = animation.animatedValue as Float
                layoutParams?.width = newWidth.toInt()
                binding?.tvPoke?.layoutParams = layoutParams
            }
            collapseAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    binding?.tvPokeGuide?.visibility = GONE
                    // Reset only here or in the no-resize branch, so a new guide can start only
                    // after the collapse completes.
                    guideShown = false
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            collapseAnimator?.start()
        }
    }

    /**
     * Returns both texts to their original position over 500 ms. The collapse starts when this
     * ends.
     */
    private fun playSlideIn() {
        if (binding?.tvPoke == null || binding?.tvPokeGuide == null) {
            return
        }
        slideInSet = AnimatorSet()
        val tvPokeTranslateY = ObjectAnimator.ofFloat(
            binding?.tvPoke, TRANSLATION_Y, 0f
        )
        val tvGuideTranslateY = ObjectAnimator.ofFloat(
            binding?.tvPokeGuide, TRANSLATION_Y, 0f
        )
        slideInSet?.playTogether(tvPokeTranslateY, tvGuideTranslateY)
        slideInSet?.duration = 500
        slideInSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                collapseGuide()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        slideInSet?.start()
    }

    fun bindPoke(poke: PokePoke?, targetUid: Long?) {
        // Stored before the null check, so taps use this uid even when no poke is bound.
        this.targetUid = targetUid ?: 0
        if (poke == null) {
            // A null poke leaves the current visibility and content unchanged.
            return
        }
        visibility = VISIBLE
        ImageLoader.loadFid(binding?.ivPoke, poke.fid)
        binding?.tvPoke?.text = poke.name
        // Colours are applied only when both are present. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (!TextUtils.isEmpty(poke.beginColor) && !TextUtils.isEmpty(poke.endColor)) {
            val gradientDrawable = binding?.viewPoint?.background as? GradientDrawable
            gradientDrawable?.setColors(
                intArrayOf(
                    Color.parseColor(poke.beginColor), Color.parseColor(poke.endColor)
                )
            )
            (binding?.viewPoint?.background as? GradientDrawable)?.setColors(
                intArrayOf(
                    Color.parseColor(poke.beginColor), Color.parseColor(poke.endColor)
                )
            )
        }
        // The entrance replays on every bind, starting again from scale and alpha 0.
        playEntrance()
        setupMarquee()
    }

    /**
     * Passing null turns a double tap into a no-op, though the tap is still consumed.
     */
    fun setDoubleClick(n: (() -> Unit)?) {
        this.doubleClickListener = n
    }
}
