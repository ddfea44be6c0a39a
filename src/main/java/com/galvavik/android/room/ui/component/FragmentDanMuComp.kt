/*
 * Plays room danmu events one at a time by sliding a danmu view horizontally across the screen.
 * Events from the event bus go into a FIFO queue. When nothing is playing, the head of the queue
 * is polled and handed to performAnim, which binds, measures and animates it. When an animation
 * ends, a coroutine waits one second, clears isAnimating and plays the next queued event, so
 * playback is strictly serial. centerDanmuView sets the vertical position separately, and
 * onDestroyView cancels the current animator set.
 */
package com.galvavik.android.room.ui.component

import org.greenrobot.eventbus.Subscribe
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.galvavik.android.databinding.GalvavikFragmentRoomDanmuBinding
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.base.BaseRoomFragment
import com.galvavik.android.room.msg.repository.model.DanMuNtyEvent
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppLog
import java.util.LinkedList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Queues incoming danmu events and scrolls them across the room one at a time.
 */

class FragmentDanMuComp : BaseRoomFragment<GalvavikFragmentRoomDanmuBinding>() {
    /**
     * Set once performAnim passes its early return, and cleared one second after the animation
     * ends. receiveGlobalBroad starts playback only while this is false.
     */
    private var isAnimating = false
    private var animatorSet = AnimatorSet()
    /**
     * Every pass takes 16000 ms at a linear rate whatever the width, so wider danmu travel faster.
     */
    private val duration = 16000L
    private val queue: LinkedList<DanMuNtyEvent> = LinkedList()
    override fun createBinding(
        inflater: LayoutInflater,
        activity: BaseLantaRenActivity
    ): GalvavikFragmentRoomDanmuBinding {
        return GalvavikFragmentRoomDanmuBinding.inflate(inflater)
    }

    override fun onViewBound(viewBinding: GalvavikFragmentRoomDanmuBinding) {
        AppLog.log("VoiceActivityOpt", "FragmentDanMuComp-renderUI: $lantaRenContext")
    }

    /**
     * The top margin is half the leftover height: with height 800 and a 200 px view it is 300.
     * When that integer result is 0 (height 201, view 200), it falls back to 100dp.
     */
    fun centerDanmuView(height: Int) {
        val lp: FrameLayout.LayoutParams? =
            if (viewBinding?.danmuView?.layoutParams is FrameLayout.LayoutParams) {
                viewBinding?.danmuView?.layoutParams as FrameLayout.LayoutParams?
            } else {
                null
            }
        //设置弹幕center垂直方向的marginTop
        val danMuViewHeight = viewBinding?.danmuView?.height ?: 0
        val marginTop =
            if ((height - danMuViewHeight) / 2 == 0) {
                ResourceUtils.dp2px(100f)
            } else {
                (height - danMuViewHeight) / 2
            }
        lp?.topMargin = marginTop
        viewBinding?.danmuView?.layoutParams = lp
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animatorSet.cancel()
    }

    @Subscribe
    fun receiveGlobalBroad(event: DanMuNtyEvent) {
        queue.add(event)
        // An event that arrives while another is playing stays queued until the end-of-animation
        // chain polls it. If lantaRenContext is null, the polled event is not shown.
        if (queue.isNotEmpty() && !isAnimating) {
            queue.poll()?.let { lantaRenContext?.let { it1 -> performAnim(it, it1) } }
        }
    }

    private fun performAnim(event: DanMuNtyEvent, lantaRenContext: LantaRenContext) {
        // This returns before isAnimating is set, so playback stays idle and the next incoming
        // event starts it again.
        if (viewBinding?.root == null || event.danMu == null)
            return
        // The view stays invisible while it is rebound and measured, and is shown again just
        // before the new animation starts.
        viewBinding?.danmuView?.alpha = 0f//不显示
        animatorSet.cancel()
        viewBinding?.danmuView?.bindDanmu(
            activity,
            event.danMu,
            lantaRenContext
        )
        isAnimating = true
        lifecycleScope.launch {
            viewBinding?.danmuView?.bindDanmu(
                activity,
                event.danMu,
                lantaRenContext
            )
            // Gives the bound view 200 ms before danmuViewWidth is read.
            delay(200)
            val danmuViewW = viewBinding?.danmuView?.danmuViewWidth ?: 0
            val lp = viewBinding?.rootView?.layoutParams
            // The root width is capped at the screen width: a 1500 px danmu on a 1080 px screen
            // gets 1080.
            lp?.width = if (danmuViewW > ResourceUtils.getScreenWidth())
                ResourceUtils.getScreenWidth()
            else
                danmuViewW
            viewBinding?.rootView?.layoutParams = lp

            // In LTR the view enters from the right edge and leaves fully past the left. With
            // width 600 on a 1080 screen, translationX runs from 1080 to -1680. RTL mirrors this,
            // running from -1080 to 1680.
            val animator = if (FragmentUtils.isRtl(context))
                ObjectAnimator.ofFloat(
                    viewBinding?.danmuView,
                    View.TRANSLATION_X,
                    -ResourceUtils.getScreenWidth().toFloat(),
                    danmuViewW.toFloat() + ResourceUtils.getScreenWidth()
                )
            else
                ObjectAnimator.ofFloat(
                    viewBinding?.danmuView,
                    View.TRANSLATION_X,
                    ResourceUtils.getScreenWidth().toFloat(),
                    -(danmuViewW.toFloat() + ResourceUtils.getScreenWidth())
                )
            animator.interpolator = LinearInterpolator()
            animator.duration = duration
            viewBinding?.danmuView?.alpha = 1f//显示
            animatorSet = AnimatorSet()
            animatorSet.play(animator)
            animatorSet.start()

            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // isAnimating is cleared only after the one-second gap, so events that arrive
                    // during the gap are queued and played by this chain.
                    lifecycleScope.launch {
                        delay(1000)
                        isAnimating = false
                        if (queue.isEmpty()) return@launch
                        queue.poll()?.let {
                            performAnim(
                                it,
                                lantaRenContext
                            )
                        }
                    }
                }
            })
        }
    }
}
