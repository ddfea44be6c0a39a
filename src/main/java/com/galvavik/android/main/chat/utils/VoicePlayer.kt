/*
 * Singleton that plays one audio item at a time through a single MediaPlayer and reports start,
 * per-second progress, completion, error and release to registered listeners. play resets or
 * recreates the player, sets the source and prepares asynchronously. The prepared callback starts
 * playback, seeks, and posts a self-repeating progress runnable on a main-looper Handler.
 * Switching items and errors go through stopAndReset, which releases and nulls the player so the
 * next play builds a new one. Items compare by uniqueId alone.
 */
package com.galvavik.android.main.chat.utils

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

class VoicePlayer private constructor() {
    /**
     * Becomes null after stopAndReset releases it; play recreates it on demand.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    private val handler = Handler(Looper.getMainLooper())
    private var progressRunnable: Runnable? = null
    private var currentItem: PlayAudioItem? = null

    // 当前播放状态
    private var state: PlaybackState = PlaybackState.IDLE

    /**
     * addListener skips a listener already present, so each one is notified once per event.
     */
    private val listeners = mutableListOf<PlaybackListener>()

    interface PlaybackListener {
        fun onPlayStart(item: PlayAudioItem)
        fun onPlayComplete(item: PlayAudioItem)
        // No-op defaults let listeners override only the callbacks they need.
        fun onPlayError(item: PlayAudioItem, errorMessage: String) {}
        fun onPlayReleased(item: PlayAudioItem?) {}
        fun onProgressUpdate(item: PlayAudioItem, currentPosition: Int)
    }

    enum class PlaybackState {
        IDLE,       // 播放器处于空闲状态
        PREPARING,  // 正在准备播放
        PLAYING,    // 正在播放
        PAUSED,     // 播放已暂停
        COMPLETED,  // 播放完成
        ERROR       // 播放错误
    }

    // 添加监听器
    fun addListener(listener: PlaybackListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    // 移除监听器
    fun removeListener(listener: PlaybackListener) {
        listeners.remove(listener)
    }

    fun play(audioItem: PlayAudioItem, seekTimeMills: Int = 0) {
        // A different item (by uniqueId) releases the old one first and sends onPlayReleased;
        // replaying the same item keeps the player and only resets it below.
        if (audioItem != this@VoicePlayer.currentItem) {
            stopAndReset()
        }
        currentItem = audioItem
        // PREPARING is set before preparing so that isPlayingItem already reports true while the
        // source loads.
        state = PlaybackState.PREPARING
        // 每次从idle开始准备数据源
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        try {
            mediaPlayer?.apply {
                reset()  //即使播放器内部为空也调用不会导致异常
                // 设置数据源
                setDataSource(currentItem!!.path)

                setOnPreparedListener {
                    onPrepared(seekTimeMills)
                }

                setOnCompletionListener {
                    onCompletion()
                }

                // onError returns true, so MediaPlayer treats the error as handled and does not
                // also fire the completion listener.
                setOnErrorListener { _, what, extra ->
                    onError(what, extra)
                }
                // 5. 异步准备，防止主线程阻塞
                prepareAsync()
            }
        } catch (e: Exception) {
            // notifyPlayError runs before stopAndReset because it needs currentItem, which
            // stopAndReset clears.
            AudioLog.i("voicePlayer 初始化异常 exception = $e")
            state = PlaybackState.ERROR
            notifyPlayError("Playback error (${e.message})")
            stopAndReset()
        }
    }

    /**
     * 是否正在播放
     */
    fun isPlayingSafely(): Boolean = runCatching { mediaPlayer?.isPlaying == true }.getOrElse { false }

    fun isPlayingItem(audioItem: PlayAudioItem): Boolean {
        return if (audioItem == this@VoicePlayer.currentItem) {
            // PREPARING counts as playing so the chosen item shows as active before sound starts.
            state == PlaybackState.PLAYING || state == PlaybackState.PREPARING
        } else {
            false
        }
    }

    /**
     * 停止播放并释放所有资源
     */
    fun stopAndReset() {
        AudioLog.i("voicePlayer stopAndReset")
        // Listeners are told first, while currentItem still holds the item being dropped; they get
        // null when nothing was loaded.
        notifyPlayReleased()

        // If any step throws, the remaining steps are skipped and state keeps its previous value.
        runCatching {
            // 1. 停止播放
            stopPlayerQuietly()
            // 2. 移除所有回调
            removeProgressCallbacks()
            // 4. 清空状态
            currentItem = null
            // 3. 释放资源
            mediaPlayer?.release()
            mediaPlayer = null
            state = PlaybackState.IDLE
        }
    }

    /**
     * 安全地停止播放
     */
    private fun stopPlayerQuietly() = runCatching {
        if (isPlayingSafely()) mediaPlayer?.stop()  // 停止当前播放
    }

    /**
     * 移除所有进度回调
     */
    private fun removeProgressCallbacks() {
        // Clears everything posted on this handler, including the progress runnable.
        handler.removeCallbacksAndMessages(null)
    }

    private fun notifyPlayComplete() {
        AudioLog.i("voicePlayer notifyPlayComplete")
        currentItem?.let { audioItem ->
            listeners.forEach { it.onPlayComplete(audioItem) }
        }
    }

    private fun notifyPlayError(errorMsg: String) {
        AudioLog.i("voicePlayer notifyPlayError")
        currentItem?.let { audioItem ->
            listeners.forEach { it.onPlayError(audioItem, errorMsg) }
        }
    }

    private fun notifyPlayProgress(currentPosition: Int) {
        AudioLog.i("voicePlayer notifyPlayProgressUpdate currentPosition = $currentPosition")
        currentItem?.let { audioItem ->
            listeners.forEach {
                it.onProgressUpdate(audioItem, currentPosition)
            }
        }
    }

    private fun notifyPlayStart() {
        AudioLog.i("voicePlayer notifyPlayStart")
        currentItem?.let { audioItem ->
            listeners.forEach {
                it.onPlayStart(audioItem)
            }
        }
    }

    private fun notifyPlayReleased() {
        listeners.forEach {
            it.onPlayReleased(this@VoicePlayer.currentItem)
        }
    }

    // 当前播放位置（秒，四舍五入）
    val currentSeconds: Int
        get() = ((currentPosition + 500) / 1000)

    // 当前播放位置（毫秒）
    val currentPosition: Int
        get() = mediaPlayer?.currentPosition ?: 0

    /**
     * Equality and hashing use uniqueId only, so two items with the same id but different paths
     * count as the same item in play.
     */
    class PlayAudioItem(
        val uniqueId: String,
        val path: String,
        val duration: Int = 0,
        private val fid: String = "",
        private val source: String = "",
    ) {
        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            return uniqueId == (other as PlayAudioItem).uniqueId
        }

        override fun hashCode(): Int {
            return uniqueId.hashCode()
        }

        override fun toString(): String {
            return "PlayAudioItem(uniqueId=$uniqueId, path=$path, duration=$duration, fid=$fid, source=$source)"
        }

    }

    // 单例
    companion object {

        /**
         * Built on the first getInstance call and shared by all callers after that.
         */
        private val INSTANCE: VoicePlayer by lazy { VoicePlayer() }

        fun getInstance(): VoicePlayer {
            return INSTANCE
        }
    }


    // 辅助方法
    private fun onPrepared(seekTimeMills: Int) {
        AudioLog.i("voicePlayer 开始播放了 volume")
        startPlayback(seekTimeMills)
    }

    private fun onCompletion() {
        AudioLog.i("voicePlayer 播放结束了")
        removeProgressCallbacks()
        state = PlaybackState.COMPLETED
        notifyPlayComplete()
    }

    private fun onError(what: Int, extra: Int): Boolean {
        AudioLog.i("voicePlayer error what = $what")
        state = PlaybackState.ERROR
        notifyPlayError("Playback error ($what, $extra)")
        // Leaves state IDLE, so ERROR is visible only while listeners handle the error.
        stopAndReset()
        return true
    }

    private fun startPlayback(seekTimeMills: Int) {
        runCatching {
            mediaPlayer?.start()
            // Seeking happens after start; 0 means play from the beginning.
            if (seekTimeMills != 0) {
                // 定位音乐播放进度
                mediaPlayer?.seekTo(seekTimeMills)
            }
            // If start throws, runCatching skips this, so state stays PREPARING and no start is
            // announced.
            state = PlaybackState.PLAYING
            notifyPlayStart()
            startProgressUpdates()
        }
    }

    private fun startProgressUpdates() {
        removeProgressCallbacks()
        progressRunnable = object : Runnable {
            override fun run() {
                // The loop stops itself once the player is no longer playing, for example after
                // completion.
                if (isPlayingSafely()) {
                    notifyPlayProgress(currentSeconds)
                    handler.postDelayed(this, 1000)
                }
            }
        }
        // The first tick runs right away, then every 1000 ms; currentSeconds rounds, e.g. 1499 ms
        // gives 1 and 1500 ms gives 2.
        handler.post(progressRunnable!!)
    }
}
