/*
 * Plays a gift burst inside a ViewGroup. scopeStaticGift first clears any earlier run, then starts
 * a coroutine kept in job that adds up to ten PTFloatingGiftView items 150 ms apart; each one
 * grows from a start point near fl toward fl2 and then fades out. After a further 1500 ms, each
 * floating view is paired by index with targets and flown from fl2 onto its target, unpaired views
 * are removed, and a placeholder image is inserted behind them. The run clears the container 3000
 * ms later. job and giftViews are shared singleton state, so starting a new burst cancels the old
 * one, and clearGifts resets both.
 */
package com.galvavik.android.room.widget

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.design.util2.dpToPx
import app.design.util2.dpToPxInt
import app.design.util2.getPlaceholderSize
import app.settings.AppCommonSp
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.room.bean.PTFloatingGiftViewPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.image.fresco.widget.LibxFrescoImageView

object PTFloatGiftViewHelper {

    /**
     * Coroutine of the latest scopeStaticGift run. showGiftAnim adds views only while it is
     * active, and the finally block compares against it so an older run never cleans up after a
     * newer one.
     */
    private var job: Job? = null
    /**
     * Floating views in the order they were added; moveGifts pairs index i with targets[i]. Only
     * clearGifts empties it.
     */
    private val giftViews: ArrayList<PTFloatingGiftView> = ArrayList<PTFloatingGiftView>()

    private val startLocations: HashMap<Int, IntArray> = HashMap()

    private val endLocations: HashMap<Int, IntArray> = HashMap()

    private const val ANIM_TIME = 2000
    private var tmpLocation = intArrayOf(0, 0)

    // animate small floating view to big one
    private fun moveGifts(
        container: ViewGroup,
        targets: ArrayList<View>,
        fl: IntArray,
        gift: Any?
    ) {
        val giftListCount = giftViews.size
        for (i in 0 until giftListCount) {
            val smallView = giftViews[i]
            smallView.visibility = View.VISIBLE
            val bigView: View
            // Views beyond the number of targets are dropped: with 10 floating views and 3
            // targets, views 0 to 2 fly to their targets and the other 7 are removed from the
            // container.
            if (i < targets.size) {
                bigView = targets[i]
                animateGiftToTarget(smallView, bigView, fl)
            } else {
                container.removeView(smallView)
            }
        }
    }

    private fun addPlaceholderView(context: Context, container: ViewGroup, gift: Any?) {
        val sGiftImageView = LibxFrescoImageView(context)
        val size = getPlaceholderSize()
        val layoutParams = FrameLayout.LayoutParams(size, size)
        layoutParams.topMargin = dpToPxInt(78f)

        // Inserting at index 0 draws the placeholder underneath the floating views already in the
        // container.
        container.addView(sGiftImageView, 0, layoutParams)
    }

    // show small floating view
    private fun addFloatingGift(
        context: Context,
        container: ViewGroup,
        fl: IntArray,
        fl2: IntArray,
        gift: GiftBean
    ) {
        val smallView = PTFloatingGiftView(context)
        giftViews.add(smallView)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // For Arabic the offset is measured from the right edge, otherwise from the left; either
        // way it is fl[0] minus 20 dp, so fl[0] = 300 px at density 2 gives a 260 px margin.
        if (AppCommonSp.isArabicLanguage()) {
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = fl[0] - dpToPx(20f).toInt()
        } else {
            layoutParams.rightMargin = 0
            layoutParams.leftMargin = fl[0] - dpToPx(20f).toInt()
        }
        container.addView(smallView, layoutParams)
        // Posted so the view has been laid out before its left, width and height are read to build
        // the keyframes.
        smallView.post { animateFloatingGift(smallView, gift, fl, fl2) }
    }

    private fun animateFloatingGift(
        smallView: PTFloatingGiftView,
        gift: GiftBean,
        fl: IntArray,
        fl2: IntArray
    ) {
        smallView.bindGift(gift)
        val firstPos = PTFloatingGiftViewPosition(
            smallView.left.toFloat(),
            fl[1].toFloat(),
            0f,
            0f,
            0f
        )
        // Subtracting half the size centres the view on fl2: a 40x40 view with fl2 = (500, 800) is
        // placed at (480, 780), and scaling about its centre keeps it there.
        val middlePos = PTFloatingGiftViewPosition(
            (fl2[0] - smallView.width / 2).toFloat(),
            (fl2[1] - smallView.height / 2).toFloat(), 2.8f, 2.8f, 1f
        )
        val lastPos = PTFloatingGiftViewPosition(
            (fl2[0] - smallView.width / 2).toFloat(),
            (fl2[1] - smallView.height / 2).toFloat(), 2.8f, 2.8f, 0f
        )
        // The three keyframes share the 2000 ms evenly, so the view grows from scale 0 at fl[1] to
        // 2.8x over fl2 by about 1000 ms, then fades to transparent without moving.
        val valueAnimator: ValueAnimator = ValueAnimator.ofObject(
            FloatingGiftPositionEvaluator(),
            firstPos,
            middlePos,
            lastPos
        )
        valueAnimator.setDuration(2000)
        valueAnimator.addUpdateListener({ va: ValueAnimator -> applyFloatingFrame(smallView, va) })
        valueAnimator.start()
    }

    private fun applyFloatingFrame(smallView: PTFloatingGiftView, va: ValueAnimator) {
        val giftViewsPosition: PTFloatingGiftViewPosition =
            va.getAnimatedValue() as PTFloatingGiftViewPosition
        smallView.setX(giftViewsPosition.x)
        smallView.setY(giftViewsPosition.y)
        smallView.setScaleX(giftViewsPosition.scaleX)
        smallView.setScaleY(giftViewsPosition.scaleY)
        smallView.setAlpha(giftViewsPosition.alpha)
    }

    // animate gift from small view to counterpart 'big view'
    private fun animateGiftToTarget(smallView: View, bigView: View, fl: IntArray) {
        val bigViewLocation = intArrayOf(0, 0)
        bigView.getLocationInWindow(bigViewLocation)
        val location = intArrayOf(0, 0)
        smallView.getLocationOnScreen(location)
        // Starts centred on fl and raised 30 dp, at scale 0, and ends horizontally centred over
        // bigView and 30 dp below its top, at full size, over 1100 ms.
        val firstPos = PTFloatingGiftViewPosition(
            (fl[0] - smallView.width / 2).toFloat(),
            (fl[1] - smallView.height / 2).toFloat() - dpToPx(
                30f
            ), 0f, 0f, 1f
        )
        val lastPos = PTFloatingGiftViewPosition(
            (bigViewLocation[0] + (bigView.getWidth() - smallView.getWidth()) / 2).toFloat(),
            bigViewLocation[1] + dpToPx(30f), 1.0f, 1.0f, 1f
        )
        val valueAnimator: ValueAnimator =
            ValueAnimator.ofObject(FloatingGiftPositionEvaluator(), firstPos, lastPos)
        valueAnimator.setDuration(ANIM_TIME - 900L)
        valueAnimator.addUpdateListener { va: ValueAnimator -> applyTargetFrame(smallView, va) }
        valueAnimator.start()
    }

    private fun applyTargetFrame(smallView: View, va: ValueAnimator) {
        val giftViewsPosition: PTFloatingGiftViewPosition =
            va.getAnimatedValue() as PTFloatingGiftViewPosition
        smallView.setX(giftViewsPosition.x)
        smallView.setY(giftViewsPosition.y)
        smallView.setScaleX(giftViewsPosition.scaleX)
        smallView.setScaleY(giftViewsPosition.scaleY)
        // Alpha is forced to 1 instead of the animated value, so a view that the floating
        // animation left transparent is visible during this flight.
        smallView.setAlpha(1f)
    }

    private suspend fun showGiftAnim(
        context: Context,
        gifts_holder: ViewGroup,
        fl: IntArray,
        fl2: IntArray,
        gift: GiftBean
    ) {
        var i = 0
        // At most ten views are added, 150 ms apart, and only while job is active.
        while (i < 10) {
            if (job?.isActive == true) {
                PTFloatGiftViewHelper.addFloatingGift(
                    context,
                    gifts_holder,
                    fl,
                    fl2,
                    gift
                )
                delay(150)
            }
            i++
        }
    }

    fun scopeStaticGift(
        scope: LifecycleCoroutineScope,
        gifts_holder: ViewGroup,
        context: Context,
        fl: IntArray,
        fl2: IntArray,
        gift: GiftBean,
        targets: ArrayList<View>
    ) {
        // showGiftAnim only adds floating views while this job is active
        clearGifts(gifts_holder)
        // Timeline: floating views arrive over about 1.5 s, then a 1500 ms pause, then the flight
        // to the targets with the placeholder 100 ms later, then a 3000 ms wait before cleanup.
        job = scope.launch {
            try {
            //small floating gifts
            val jobInfo = launch(Dispatchers.Main) {
                showGiftAnim(context, gifts_holder, fl, fl2, gift)
            }
            // Joining first means the 1500 ms pause starts after the last floating view has been
            // added.
            jobInfo.join()
            delay((ANIM_TIME - 500).toLong())
            //gift explodes
            launch(Dispatchers.Main) {
                //animate floating small gifts to big
                moveGifts(gifts_holder, targets, fl2, gift)
                delay(100)
                //show gift placeholder
                addPlaceholderView(context, gifts_holder, gift)
            }

            delay((ANIM_TIME + 1000).toLong())
            } finally {
                // Identity check: a run that a newer scopeStaticGift has replaced skips cleanup,
                // so it cannot remove the newer run's views. A run that finishes, or is cancelled
                // while still current, clears the container.
                if (job === coroutineContext[Job]) clearGifts(gifts_holder)
            }
        }
    }

    fun clearGifts(container: ViewGroup) {
        // Cancels the running burst, which also cancels its child coroutines, then removes every
        // child view of the container and empties the tracked list. It is harmless when nothing is
        // running.
        job?.cancel()
        container.clearAnimation()
        container.removeAllViews()
        giftViews.clear()
    }
}
