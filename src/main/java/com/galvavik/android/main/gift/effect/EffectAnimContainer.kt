/*
 * Queues gift effect animations and plays them one at a time inside a frame layout. Requests come
 * in through play or playWithEndCallback: a static effect is built directly, while any other
 * effect is downloaded if its file is missing, loaded on a BaseStoreUtils worker, then posted back
 * to the main-looper handler. There the playing flag decides whether to start the effect now or
 * add it to the priority queue; the ride path also records its end callback in rideCallbacks. When
 * the player closes its target, stop(false) clears the views and starts the next queued effect,
 * while stop(), clearQueue, stopWithoutView and detaching drop everything pending.
 */
package com.galvavik.android.main.gift.effect

import callback.PlayEndCallback
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.files.getGiftFilePath
import com.base.sys.dao.api.BaseStoreUtils
import com.galvavik.android.sys.AppLog
import libx.android.alphamp4.MxVideoView
import libx.android.common.CommonLog
import libx.android.common.isFileExists
import java.util.IdentityHashMap

class EffectAnimContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tag = "EffectAnimContainer"

    /**
     * Set to true when an effect starts and reset by stop or stopWithoutView; the loaded-effect
     * paths read it inside handler.post, so the choice between enqueueing and playing is made on
     * the main thread.
     */
    private var playing = false
    private var currentAnim: EffectAnim? = null

    /**
     * Shared animItem for every static effect, which is drawn from an image folder rather than
     * from animation data.
     */
    private val placeholderItem = AnimItem("", 1, 1)
    private val handler = Handler(Looper.getMainLooper())
    private val queue = PriorityBucketQueue<EffectAnim>()
    /**
     * Keyed by identity because EffectAnim is a data class: two static effects with the same image
     * are equal, so a regular map would merge their callbacks.
     */
    private val rideCallbacks = IdentityHashMap<EffectAnim, PlayEndCallback?>()
    /**
     * Set while the view is off-window; both play methods return early when it is set, so effects
     * that arrive then are dropped.
     */
    private var detached = false

    private var muted = false

    private var playListener = object : EffectAnimPlayer.PlayListener {
        override fun onFinish() {
        }

        override fun onEffectFinish(effect: EffectAnim?) {
            effect?.onPlayFinish?.run()
        }

        // The player closing its target counts as the normal end of an effect: views are cleared
        // and the queue moves on without being flushed.
        override fun onCloseTarget(target: View?) {
            stop(false)
        }
    }

    private fun enqueue(effect: EffectAnim) {
        queue.add(effect.priority.code, effect)
    }

    fun log(msg: String) {
        AppLog.infoWithTag(tag, msg)
    }

    //停止动画，清空队列，不从父布局删除，不执行下一个
    fun stopWithoutView() {
        log("stopNoView")
        playing = false;currentAnim = null
        queue.clear()
        rideCallbacks.clear()
        playListener.closeEffectAnimNow()
    }

    private fun tryPlayNext() {
        if (queue.isEmpty()) return
        queue.poll()?.let {
            log("tryPlayNext: $it")
            // containsKey is checked first because a ride effect may be stored with a null
            // callback; it still takes the ride player path, and remove returns that null.
            if (rideCallbacks.containsKey(it)) playAnimWithCallback(it, rideCallbacks.remove(it)) else playAnim(it)
        }
    }

    //播放特效，文件不存在时先下载
    fun play(effect: EffectPlayBean, onFinish: Runnable? = null) {
        // A static effect needs no download; the image path goes in as the folder path, with the
        // placeholder item.
        if (TextUtils.isEmpty(effect.effect)) {//静态
            val anim = EffectAnim(2f, effect.img, placeholderItem, null, true)
            anim.priority = effect.priority;anim.sender = effect.sender;anim.svgaDes = effect.subtitle;anim.svgaImg = effect.title;anim.receiver = effect.receiver
            anim.ringName = effect.name;anim.ringLevel = effect.text;anim.type = effect.type
            anim.onPlayFinish = onFinish
            if (playing) {
                log("playEffectAnim $effect, add in queue")
                enqueue(anim)
            } else {
                playAnim(anim)
            }
            return
        }

        // Only reached when effect.effect is non-empty, so the non-null assertion holds whenever
        // the field is non-null.
        val path = getGiftFilePath(effect.effect!!)
        if (!isFileExists(path)) {
            log("playEffectAnim $effect, not exist, download...")
            EffectDownloader.download(effect.effect!!) {
                BaseStoreUtils.execute {
                    EffectAnimLoader.loadEffectAnim(path).let {
                        // If loading fails, the effect is dropped and onFinish never runs.
                        if (it == null) {
                            return@execute
                        }
                        it.priority = effect.priority;it.sender = effect.sender;it.receiver = effect.receiver
                        it.svgaDes = effect.subtitle;it.svgaImg = effect.title;it.ringName = effect.name;it.ringLevel = effect.text;it.type = effect.type
                        it.onPlayFinish = onFinish

                        // Posting moves the playing check and the view work from the worker back
                        // to the main thread.
                        handler.post {
                            if (playing) {
                                log("playEffectAnim $effect, add in queue")
                                enqueue(it)
                            } else {
                                playAnim(it)
                            }
                        }
                    }
                }
            }
        } else {
            BaseStoreUtils.execute {
                EffectAnimLoader.loadEffectAnim(path).let {
                    if (it == null) {
                        return@execute
                    }
                    it.priority = effect.priority;it.sender = effect.sender;it.receiver = effect.receiver
                    it.svgaDes = effect.subtitle;it.svgaImg = effect.title;it.ringName = effect.name;it.ringLevel = effect.text;it.type = effect.type
                    it.onPlayFinish = onFinish
                    handler.post {
                        if (playing) {
                            log("playEffectAnim $effect, add in queue")
                            enqueue(it)
                        } else {
                            playAnim(it)
                        }
                    }
                }
            }
        }
    }

    //播放特效，带播放结束回调
    fun playWithEndCallback(effect: EffectPlayBean, playEndCallBack: PlayEndCallback? = null) {
        this.playEndCallback = playEndCallBack
        if (TextUtils.isEmpty(effect.effect)) {//静态
            // Unlike play, nothing is copied from the bean, so the effect keeps the default
            // PRIORITY_NORMAL and has no sender or finish runnable.
            val anim = EffectAnim(2f, effect.img, placeholderItem, null, true)
            if (playing) {
                log("playEffectAnim $effect, add in queue")
                rideCallbacks[anim] = playEndCallBack
                enqueue(anim)
            } else {
                playAnimWithCallback(anim, playEndCallBack)
            }
            return
        }

        val path = getGiftFilePath(effect.effect!!)
        if (!isFileExists(path)) {
            log("playEffectAnim $effect, not exist, download...")
            EffectDownloader.download(effect.effect!!) {
                runRideOnStore(effect, path, playEndCallBack)
            }
        } else {
            runRideOnStore(effect, path, playEndCallBack)
        }
    }

    private fun runRideOnStore(effect: EffectPlayBean, path: String, playEndCallBack: PlayEndCallback? = null) {
        BaseStoreUtils.execute {
            EffectAnimLoader.loadEffectAnim(path).let {
                if (it == null) {
                    return@execute
                }
                log("playEffectAnimForRide $it")
                handler.post {
                    if (playing) {
                        log("playEffectAnim $effect, add in queue")
                        rideCallbacks[it] = playEndCallBack
                        enqueue(it)
                    } else {
                        playAnimWithCallback(it, playEndCallBack)
                    }
                }
            }
        }
    }

    private fun playAnim(effectAnim: EffectAnim) {
        // If the view is detached, the effect is discarded and playing stays false, so later
        // requests try to play directly rather than queue.
        if (context == null || detached) return
        log("playEffectAnim $effectAnim")
        playing = true
        currentAnim = effectAnim
        visibility = VISIBLE
        if (effectAnim.static) {
            EffectAnimPlayer.playImageAnim(
                effectAnim.effectFolderPath!!, this,
                playListener
            )
        } else {
            val success = EffectAnimPlayer.playEffectAnimWithScope(
                this.findViewTreeLifecycleOwner()?.lifecycleScope,
                effectAnim, this, muted, playListener
            )
            // A failed start calls stop() with force, which clears the whole queue, not just this
            // effect.
            if (!success) {
                stop()
            }
        }
    }

    //骑行特效的播放结束回调
    private var playEndCallback: PlayEndCallback? = null

    private fun playAnimWithCallback(effectAnim: EffectAnim, playEndCallBack: PlayEndCallback?) {
        log("playEffectAnim $effectAnim")
        // The detached check comes after the log here, so a dropped ride effect is still logged.
        if (context == null || detached) return
        playing = true
        currentAnim = effectAnim
        visibility = VISIBLE
        if (effectAnim.static) {
            EffectAnimPlayer.playImageAnim(
                effectAnim.effectFolderPath!!,
                this,
                playListener,
                playEndCallBack
            )
        } else {
            val success = EffectAnimPlayer.playRideEffectAnimWithScope(
                this.findViewTreeLifecycleOwner()?.lifecycleScope,
                effectAnim, this, muted, playListener, playEndCallBack
            )
            if (!success) {
                stop()
            }
        }
    }

    //声音开关，true时音量100，false时音量0
    fun setMuted(open: Boolean) {
        // open=true gives muted=false and volume 100; open=false gives muted=true and volume 0.
        // Video children already shown change at once, and effects started later are given the
        // muted flag.
        this.muted = !open
        val alpha = if (open) 100f else 0f
        for (i in 0..childCount) {
            val child = getChildAt(i)
            if (child is MxVideoView)
                child.setVolume(alpha, alpha)
        }
    }

    /**
     * force为true时清空队列并关闭监听；为false时继续播放队列中的下一个
     */
    fun stop(force: Boolean = true) {
        log("stopEffectAnim, force: $force")
        playing = false;currentAnim = null
        try {
            // removeAllViews is wrapped so that a failure while tearing down the views is only
            // logged and does not stop the state reset below.
            removeAllViews()
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
        visibility = GONE
        if (force) {
            queue.clear()
            rideCallbacks.clear()
            playListener.closeEffectAnimNow()
        }
        // Only a non-forced stop chains to the next effect; a forced stop leaves the queue empty.
        if (!force) {
            tryPlayNext()
        }
    }

    fun clearQueue() {
        queue.clear()
        rideCallbacks.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        log("onDetachedFromWindow")
        detached = true
        // Order matters: posts are cleared after cancelling worker tasks, so a load that already
        // finished cannot start an effect, and stopWithoutView then resets state without touching
        // views.
        BaseStoreUtils.cancelAll()
        handler.removeCallbacksAndMessages(null)//清空回调
        stopWithoutView()
    }
}
