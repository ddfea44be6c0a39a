package libx.android.alphamp4

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import libx.android.common.CommonLog

/**
 * Plays an mp4 of the app's assets on a transparent texture. The video is drawn as it is decoded
 * (its frames are not split into colour and alpha halves). Playback starts once both play() was
 * called and the surface is ready, and stops when the view leaves the window.
 */
class MxVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    private var player: MediaPlayer? = MediaPlayer()
    private var surface: Surface? = null
    private var prepared = false
    private var playRequested = false

    init {
        isOpaque = false
        surfaceTextureListener = this
        player?.setOnPreparedListener {
            prepared = true
            startIfReady()
        }
        player?.setOnErrorListener { _, what, extra ->
            CommonLog.e("MxVideoView error what:$what extra:$extra", null)
            true
        }
    }

    fun setLooping(looping: Boolean) {
        player?.isLooping = looping
    }

    fun setVolume(leftVolume: Float, rightVolume: Float) {
        player?.setVolume(leftVolume.coerceIn(0f, 1f), rightVolume.coerceIn(0f, 1f))
    }

    /**
     * Sets the asset file (a path under assets/) to play.
     */
    fun setVideoFromAssets(assetName: String) {
        val mediaPlayer = player ?: return
        try {
            context.assets.openFd(assetName).use { fd ->
                mediaPlayer.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            }
            mediaPlayer.prepareAsync()
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }

    fun play() {
        playRequested = true
        startIfReady()
    }

    private fun startIfReady() {
        val mediaPlayer = player ?: return
        val target = surface ?: return
        if (!prepared || !playRequested || mediaPlayer.isPlaying) return
        mediaPlayer.setSurface(target)
        mediaPlayer.start()
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(surfaceTexture)
        startIfReady()
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        player?.setSurface(null)
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.release()
        player = null
    }
}
