/*
 * Shows incoming global broadcast events one at a time as a banner that slides across the top of
 * the room screen. receiveGlobalBroad debounces and filters EventBus events, queues them in
 * pendingEvents and, when idle, downloads the effect before playIfIdle starts playback.
 * playBroadcast runs an enter-then-exit animation whose listener calls resetContent at the end;
 * resetContent clears the view, clears busy and schedules dispatchNext to pull the next queued
 * event. busy marks a banner in progress, while activeAnimator and pendingRunnable track the one
 * animation and the one delayed dispatch that may be outstanding.
 */
package com.galvavik.android.room.ui.component

import org.greenrobot.eventbus.Subscribe
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.MainThread
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.fragment.FragmentUtils
import com.galvavik.android.databinding.GalvavikFragmentGlobalRoomBroadBinding
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.base.BaseRoomFragment
import com.galvavik.android.room.msg.repository.model.GlobalBroadNtyEvent
import java.util.LinkedList

class FragmentGlobalRoomBroadComp : BaseRoomFragment<GalvavikFragmentGlobalRoomBroadBinding>() {

    /**
     * Elapsed-realtime ms of the last accepted event. It is updated only when an event passes the
     * debounce, so dropped events do not extend the window.
     */
    private var lastReceiveTime = 0L
    private var activeAnimator: Animator? = null
    private var pendingRunnable: Runnable? = null

    // 动画时长
    private val enterDuration = 400L
    private val fadeInDuration = 400L
    private val slideOutDuration = 500L
    private val fadeOutDuration = 500L

    /**
     * Time the banner stays on screen between entry and exit. Any positive displayDuration
     * overwrites it and it is never restored, so a later broadcast without its own duration reuses
     * the previous value.
     */
    private var startDelay = 1000L

    // 播放队列
    private val pendingEvents = LinkedList<GlobalBroadNtyEvent>()
    /**
     * Set by playBroadcast and cleared by resetContent. While it is set, new events only queue.
     */
    private var busy: Boolean = false

    private val handler = Handler(Looper.getMainLooper())

    override fun createBinding(
        inflater: LayoutInflater,
        activity: BaseLantaRenActivity,
    ): GalvavikFragmentGlobalRoomBroadBinding {
        val viewBinding = GalvavikFragmentGlobalRoomBroadBinding.inflate(inflater)
        return viewBinding
    }

    override fun onViewBound(viewBinding: GalvavikFragmentGlobalRoomBroadBinding) {
        // Places the banner below the status bar plus a 56dp band.
        val statusHeight = ScreenUtils.getStatusBarHeight(context)
        (viewBinding.globalBroadView.layoutParams as FrameLayout.LayoutParams).topMargin =
            statusHeight + ResourceUtils.dp2px(56f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before cancel so the cancel does not reach resetContent and
        // schedule another dispatch.
        activeAnimator?.let {
            it.removeAllListeners()
            it.cancel()
            activeAnimator = null
        }
        pendingRunnable?.let {
            handler.removeCallbacks(it)
            pendingRunnable = null
        }
        pendingEvents.clear()
    }

    @MainThread
    private fun resetContent(binding: GalvavikFragmentGlobalRoomBroadBinding) {
        // Reposts itself onto the main looper when called from another thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { resetContent(binding) }
            return
        }
        // Failures while clearing the view are swallowed so busy is still cleared and the queue
        // keeps moving.
        try {
            binding.globalBroadView.alpha = 0f
            binding.globalBroadView.clearContent()
        } catch (_: Throwable) {
        }
        busy = false
        // A cancelled animator reports both onAnimationCancel and onAnimationEnd, so removing the
        // earlier runnable keeps a single dispatch pending.
        pendingRunnable?.let { handler.removeCallbacks(it) }
        val r = Runnable { dispatchNext(this@FragmentGlobalRoomBroadComp) }
        pendingRunnable = r
        // Leaves a 200ms gap between banners.
        handler.postDelayed(r, 200)
    }

    private fun playBroadcast(event: GlobalBroadNtyEvent) {
        val viewBinding = viewBinding ?: return
        if (viewBinding.root == null) return
        val broadcast = event.broadcast ?: return

        // Stops any running banner without triggering its reset, so the new banner owns busy.
        activeAnimator?.let {
            it.removeAllListeners()
            it.cancel()
            activeAnimator = null
        }
        pendingRunnable?.let {
            handler.removeCallbacks(it)
            pendingRunnable = null
        }

        busy = true

        viewBinding.globalBroadView.bind(activity, broadcast)
        viewBinding.globalBroadView.alpha = 0f

        viewBinding.globalBroadView.translationX = 0f
        val screenWidth = ResourceUtils.getScreenWidth()
        // In LTR the banner enters from the right and leaves to the left, and RTL mirrors this.
        // With a width of 1080 it moves 1080 -> 0 -> -1080.
        val startX = if (FragmentUtils.isRtl(context)) -screenWidth.toFloat() else screenWidth.toFloat()
        val endX = if (FragmentUtils.isRtl(context)) screenWidth.toFloat() else -screenWidth.toFloat()

        val enterX = ObjectAnimator.ofFloat(
            viewBinding.globalBroadView,
            View.TRANSLATION_X,
            startX,
            0f
        ).apply {
            interpolator = DecelerateInterpolator(1f)
            duration = enterDuration
        }
        val enterAlpha = ObjectAnimator.ofFloat(
            viewBinding.globalBroadView,
            View.ALPHA,
            0f,
            1f
        ).apply {
            interpolator = DecelerateInterpolator(1f)
            duration = fadeInDuration
        }

        val exitX = ObjectAnimator.ofFloat(
            viewBinding.globalBroadView,
            View.TRANSLATION_X,
            0f,
            endX
        ).apply {
            interpolator = DecelerateInterpolator(1f)
            duration = slideOutDuration
        }
        val exitAlpha = ObjectAnimator.ofFloat(
            viewBinding.globalBroadView,
            View.ALPHA,
            1f,
            0f
        ).apply {
            interpolator = DecelerateInterpolator(1f)
            duration = fadeOutDuration
        }

        val entrySet = AnimatorSet().apply { playTogether(enterX, enterAlpha) }
        val exitSet = AnimatorSet().apply {
            playTogether(exitX, exitAlpha)
        }

        if (broadcast.displayDuration() > 0L) {
            startDelay = broadcast.displayDuration()
        }
        exitSet.startDelay = startDelay

        // Entry takes 400ms, then the banner waits startDelay, then exits over 500ms. With the
        // default 1000ms that totals 1900ms, plus the 200ms reset gap before the next banner.
        val fullAnim = AnimatorSet().apply {
            playSequentially(entrySet, exitSet)
            addListener(GlobalBroadAnimatorListener(viewBinding, this@FragmentGlobalRoomBroadComp))
        }

        activeAnimator = fullAnim
        fullAnim.start()
    }

    private fun dispatchNext(comp: FragmentGlobalRoomBroadComp) {
        // Runs from resetContent's delayed runnable and plays the queue head directly.
        if (comp.busy) return
        if (comp.pendingEvents.isEmpty()) return
        val next = comp.pendingEvents.poll() ?: return
        comp.playBroadcast(next)
    }

    private class GlobalBroadAnimatorListener(
        private val binding: GalvavikFragmentGlobalRoomBroadBinding,
        private val comp: FragmentGlobalRoomBroadComp,
    ) : AnimatorListenerAdapter() {

        /**
         * The listener sits on the whole sequence, so this fires once when the entry starts.
         */
        override fun onAnimationStart(animation: Animator) {
            binding.globalBroadView.pauseContent()
        }

        override fun onAnimationEnd(animation: Animator) {
            comp.resetContent(binding)
        }

        override fun onAnimationCancel(animation: Animator) {
            comp.resetContent(binding)
        }
    }

    @Subscribe
    fun receiveGlobalBroad(event: GlobalBroadNtyEvent) {
        val now = SystemClock.elapsedRealtime()
        // Example: an event is accepted at 1000, one at 1500 is dropped, and one at 1900 is
        // accepted since 900 >= 800.
        if (now - lastReceiveTime < 800) return  // 防抖：800ms
        lastReceiveTime = now

        if (!event.shouldPlay()) return

        pendingEvents.add(event)

        // 如果当前空闲，立即播放下一个
        if (!busy) {
            // The head is removed before the download, but busy is not set until playBroadcast, so
            // the callback checks it again in playIfIdle.
            val next = pendingEvents.poll() ?: return
            PictureLoader.downloadPag(next.broadcast?.effectUrl().toString()) {
                viewBinding?.root?.post { playIfIdle(this@FragmentGlobalRoomBroadComp, next) }
            }
        }
    }

    private fun playIfIdle(comp: FragmentGlobalRoomBroadComp, next: GlobalBroadNtyEvent) {
        // If the fragment is detached by the time the download returns, the event is dropped.
        if (!comp.isAdded) return
        if (comp.busy) {
            // Puts the event back at the head so it plays before events queued meanwhile.
            comp.pendingEvents.addFirst(next)
            return
        }
        comp.playBroadcast(next)
    }
}
