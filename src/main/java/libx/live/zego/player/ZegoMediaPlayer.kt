/*
 * Wraps one ZEGO SDK media player behind the app's AbstractMediaPlayer API. Control calls such as
 * start, pause, seek, volume and view go straight to the SDK player. The SDK's indexed events flow
 * back through a weakly held MediaPlayerCallback. The SDK player is created lazily, and the aux
 * flag and index given to the constructor decide how it is initialised. Events that arrive with no
 * reachable listener are dropped.
 */
package libx.live.zego.player

import android.graphics.Bitmap
import android.view.View
import com.zego.zegoavkit2.IZegoMediaPlayerWithIndexCallback
import java.lang.ref.WeakReference
import player.api.AbstractMediaPlayer
import player.api.MediaPlayerCallback

class ZegoMediaPlayer
constructor(useAux: Boolean, playerIndex: Int) : AbstractMediaPlayer(useAux, playerIndex), IZegoMediaPlayerWithIndexCallback {
    // Built on first access. Registering this object as the event callback inside the initializer
    // wires up events before any control call reaches the SDK.
    private val zegoPlayer by lazy {
        val player = com.zego.zegoavkit2.ZegoMediaPlayer()
        // player type: 1 = aux, 0 = normal player
        player.init(if (useAux) 1 else 0, playerIndex)
        player.setEventWithIndexCallback(this)
        player
    }
    // Held weakly so this player does not keep the listener alive; once the listener is collected,
    // events are silently dropped.
    private var callback: WeakReference<MediaPlayerCallback>? = null

    // Each SDK event is forwarded unchanged, including playerIndex, to the listener if it is still
    // reachable.
    override fun onAudioBegin(playerIndex: Int) {
        callback?.get()?.onAudioBegin(playerIndex)
    }

    override fun onBufferBegin(playerIndex: Int) {
        callback?.get()?.onBufferBegin(playerIndex)
    }

    override fun onBufferEnd(playerIndex: Int) {
        callback?.get()?.onBufferEnd(playerIndex)
    }

    override fun onLoadComplete(playerIndex: Int) {
        callback?.get()?.onLoadComplete(playerIndex)
    }

    override fun onMediaPlayerVideoSizeChanged(width: Int, height: Int, playerIndex: Int) {
        callback?.get()?.onMediaPlayerVideoSizeChanged(width, height, playerIndex)
    }

    override fun onPlayEnd(playerIndex: Int) {
        callback?.get()?.onPlayEnd(playerIndex)
    }

    override fun onPlayError(errorCode: Int, playerIndex: Int) {
        callback?.get()?.onPlayError(errorCode, playerIndex)
    }

    override fun onPlayPause(playerIndex: Int) {
        callback?.get()?.onPlayPause(playerIndex)
    }

    override fun onPlayResume(playerIndex: Int) {
        callback?.get()?.onPlayResume(playerIndex)
    }

    override fun onPlayStart(playerIndex: Int) {
        callback?.get()?.onPlayStart(playerIndex)
    }

    override fun onPlayStop(playerIndex: Int) {
        callback?.get()?.onPlayStop(playerIndex)
    }

    override fun onProcessInterval(timestamp: Long, playerIndex: Int) {
        callback?.get()?.onProcessInterval(timestamp, playerIndex)
    }

    override fun onReadEOF(playerIndex: Int) {
        callback?.get()?.onReadEOF(playerIndex)
    }

    override fun onRenderingProcessInterval(timestamp: Long, playerIndex: Int) {
        callback?.get()?.onRenderingProcessInterval(timestamp, playerIndex)
    }

    override fun onSeekComplete(errorCode: Int, timestamp: Long, playerIndex: Int) {
        callback?.get()?.onSeekComplete(errorCode, timestamp, playerIndex)
    }

    override fun onSnapshot(bitmap: Bitmap?, playerIndex: Int) {
        callback?.get()?.onSnapshot(bitmap, playerIndex)
    }

    override fun onVideoBegin(playerIndex: Int) {
        callback?.get()?.onVideoBegin(playerIndex)
    }

    override fun pause() {
        zegoPlayer.pause()
    }

    // Touching zegoPlayer here forces lazy creation, so releasing a wrapper that was never used
    // first inits and then uninits an SDK player.
    override fun release() {
        zegoPlayer.uninit()
    }

    override fun resume() {
        zegoPlayer.resume()
    }

    override fun seekTo(timestampMs: Long) {
        zegoPlayer.seekTo(timestampMs)
    }

    // Null clears the listener; otherwise a new WeakReference replaces any earlier one.
    override fun setCallback(callback: MediaPlayerCallback?) {
        this.callback = if (callback == null)
            null
        else WeakReference<MediaPlayerCallback>(callback)
    }

    fun setLoopCount(loopCount: Int) {
        zegoPlayer.setLoopCount(loopCount)
    }

    override fun setPlayVolume(volume: Int) {
        zegoPlayer.setPlayVolume(volume)
    }

    // Changes the type after init, using the same mapping as the initializer: true gives 1 (aux),
    // false gives 0.
    fun setPlayerTypeAux(useAux: Boolean) {
        zegoPlayer.setPlayerType(if (useAux) 1 else 0)
    }

    fun setView(view: View?) {
        zegoPlayer.setView(view)
    }

    fun setViewMode(viewMode: Int) {
        zegoPlayer.setViewMode(viewMode)
    }

    override fun start(path: String?, startPosition: Long) {
        zegoPlayer.start(path, startPosition)
    }

    override fun stop() {
        zegoPlayer.stop()
    }

    override fun getCurrentDuration(): Long = zegoPlayer.currentDuration

    // Not part of the overridden API, so only callers holding a ZegoMediaPlayer directly can read
    // it.
    val duration: Long
        get() = zegoPlayer.duration

    // Both the setter and the getter reach the lazily created SDK player, so even reading volume
    // creates it.
    override var volume: Int
        set(newVolume) {
            zegoPlayer.setVolume(newVolume)
        }
        get() = zegoPlayer.playVolume
}
