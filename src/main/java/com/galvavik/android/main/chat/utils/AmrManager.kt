package com.galvavik.android.main.chat.utils

import android.media.AudioAttributes
import android.media.MediaPlayer

/**
 * Plays one voice message at a time: starting another stops the current one. The completion
 * callback of a playback runs when it ends by itself, or when it is stopped with
 * [stopAudioAndCallback]; [stopAudio] drops it.
 */
object AmrManager {
    private var player: MediaPlayer? = null
    private var onComplete: (() -> Unit)? = null

    /** Plays a local file, prepared synchronously. */
    fun playAudio(audioPath: String?, onComplete: () -> Unit) {
        start(audioPath, onComplete, async = false)
    }

    /** Plays a file or a URL, prepared in the background. */
    fun playAudioAsync(audioPath: String?, onComplete: () -> Unit) {
        start(audioPath, onComplete, async = true)
    }

    fun stopAudio() {
        onComplete = null
        release()
    }

    fun stopAudioAndCallback() {
        val callback = onComplete
        stopAudio()
        callback?.invoke()
    }

    @Synchronized
    private fun start(audioPath: String?, callback: () -> Unit, async: Boolean) {
        stopAudio()
        if (audioPath.isNullOrEmpty()) {
            callback()
            return
        }
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        onComplete = callback
        try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            )
            mediaPlayer.setDataSource(audioPath)
            mediaPlayer.setOnCompletionListener { finish(it) }
            mediaPlayer.setOnErrorListener { mp, what, extra ->
                ChatLogger.e("AmrManager", "play error $what/$extra: $audioPath")
                finish(mp)
                true
            }
            if (async) {
                mediaPlayer.setOnPreparedListener { it.start() }
                mediaPlayer.prepareAsync()
            } else {
                mediaPlayer.prepare()
                mediaPlayer.start()
            }
        } catch (e: Throwable) {
            ChatLogger.e("AmrManager", "play failed: $e")
            finish(mediaPlayer)
        }
    }

    /** Ends [mediaPlayer] if it is still the current one and runs its completion callback. */
    private fun finish(mediaPlayer: MediaPlayer) {
        if (player !== mediaPlayer) {
            runCatching { mediaPlayer.release() }
            return
        }
        stopAudioAndCallback()
    }

    private fun release() {
        val mediaPlayer = player ?: return
        player = null
        runCatching { mediaPlayer.stop() }
        runCatching { mediaPlayer.release() }
    }
}
