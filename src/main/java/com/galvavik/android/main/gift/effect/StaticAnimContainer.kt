/*
 * FrameLayout that shows static image effects through EffectAnimPlayer.playImageAnim. It becomes
 * visible while an effect plays and turns GONE once it has no children. runningCount goes up on
 * each play and down on each stop. stopEffectAnim removes the finished view and, unless forced,
 * starts the next EffectAnim from pendingQueue. A forced stop clears the queue and closes the
 * player callback at once, and detaching from the window always triggers a forced stop.
 */
package com.galvavik.android.main.gift.effect

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.galvavik.android.sys.AppLog
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicInteger

class StaticAnimContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val tag = "StaticAnimContainer"
    private val maxConcurrent = 3
    private val placeholderItem = AnimItem("", 1, 1)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val pendingQueue: Queue<EffectAnim> = LinkedList()
    private val runningCount = AtomicInteger(0)

    private fun playEffectAnim(effectAnim: EffectAnim) {
        log("playEffectAnim $effectAnim")
        runningCount.incrementAndGet()
        visibility = View.VISIBLE
        // Only static effects are passed to the player, and effectFolderPath must be non-null here
        // or the !! throws.
        if (effectAnim.static) {
            EffectAnimPlayer.playImageAnim(effectAnim.effectFolderPath!!, this, callback)
        }
    }

    private fun tryPlayNext() {
        // An empty queue returns without changing any state.
        val next = pendingQueue.poll() ?: return
        log("tryPlayNext: $next")
        playEffectAnim(next)
    }

    fun log(msg: String) {
        AppLog.infoWithTag(tag, msg)
    }

    fun stopEffectAnim(target: View?, force: Boolean) {
        log("stopEffectAnim, force: $force")
        // The count is decremented on every call, including the forced stop at detach.
        runningCount.decrementAndGet()
        if (target == null) {
            removeAllViews()
        } else {
            removeView(target)
        }
        // The container hides only after its last child view is gone.
        if (childCount <= 0) {
            log("child count is 0, gone")
            visibility = GONE
        }
        if (force) {
            pendingQueue.clear()
            callback.closeEffectAnimNow()
        }
        if (!force) {
            tryPlayNext()
        }
    }

    /**
     * The player reports each finished view through onCloseTarget, which leads to a non-forced
     * stop and pulls the next pending effect. onFinish does nothing.
     */
    private var callback = object : EffectAnimPlayer.PlayListener {
        override fun onCloseTarget(target: View) {
            stopEffectAnim(target, false)
        }
        override fun onFinish() {
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        log("onDetachedFromWindow")
        // Posted messages are dropped first so nothing runs against the view after the forced
        // stop.
        mainHandler.removeCallbacksAndMessages(null)
        stopEffectAnim(null, true)
        pendingQueue.clear()
    }
}
