/*
 * Plays a video from a path or an app asset onto a TextureView, scaled to fill the view and
 * centred. A cover image lies over the video until the first frame renders. handleLifecycleEvent,
 * called directly or as a lifecycle observer, records the latest event, and playback starts only
 * while that event is ON_RESUME. Otherwise the view waits in a prepared, paused or wait-resume
 * state, and the next ON_RESUME picks it up. The SurfaceTexture is kept across pause and resume,
 * and the player, surfaces and textures are released on ON_DESTROY. playState ties the media
 * player callbacks and the lifecycle events together.
 */
package com.base.widget.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Build
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.math.MathUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import libx.android.common.CommonLog
import libx.android.design.core.abs.AbsViewGroup
import app.math.DensityUtil
import kotlin.math.max

internal class LocalVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsViewGroup(context, attrs), TextureView.SurfaceTextureListener, LifecycleEventObserver,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener {

    /**
     * Public so callers can load a cover image; it sits above the video and is hidden when the
     * first frame renders.
     */
    val coverImageView: AppCompatImageView = AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private val textureView = TextureView(context)

    private var fromAssets = false
    private var dataSource: String? = null
    private var loopPlayDisabled = false
    /**
     * Filled from the player once it is prepared; while either value stays 0, the children are
     * measured to the view's own size.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    var playingVolume = -1
        set(value) {
            // Negative values become 0, so once assigned, the -1 default (no volume applied)
            // cannot come back. The player is only touched in states where it has been prepared.
            field = value.coerceAtLeast(0)
            if (playState == STATE_PLAY_PREPARED || playState == STATE_PLAY_PLAYING || playState == STATE_PLAY_PAUSED || playState == STATE_PLAY_COMPLETED) {
                applyVolume()
            }
        }

    /**
     * Writes are dropped while loopPlayDisabled is true.
     */
    var loopPlay: Boolean = false
        set(value) {
            if (loopPlayDisabled) return
            field = value
        }

    private var surfaceTexture: SurfaceTexture? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the texture across a pause so that ON_RESUME can hand it back to the TextureView if
     * the view has lost it.
     */
    private var pendingSurfaceTexture: SurfaceTexture? = null
    private var videoSurface: Surface? = null
    private var playState = STATE_IDLE

    init {
        // The TextureView is skipped in the layout editor. The cover is added last so it draws
        // over the video. addViewInLayout is used because addView is overridden to do nothing.
        if (!isInEditMode) {
            addViewInLayout(
                textureView.apply {
                    surfaceTextureListener = this@LocalVideoView
                },
                -1,
                generateDefaultLayoutParams(),
                true
            )
        }
        addViewInLayout(
            coverImageView,
            -1,
            generateDefaultLayoutParams(),
            true
        )
    }

    private var pendingAction: Runnable? = null

    private fun onBeforePlay() {
        // nothing to do
    }

    /**
     * Needs a player, a live surface texture and a non-empty source; without them it returns
     * quietly and leaves the state unchanged. On success the state becomes preparing and
     * onPrepared carries on. Any exception is logged and leaves the state as it was.
     */
    private fun preparePlayer() {
        val player = mediaPlayer ?: return
        val texture = surfaceTexture ?: return
        val data = dataSource
        if (data.isNullOrEmpty()) return
        try {
            if (fromAssets) {
                // The asset descriptor is closed once the data source is set. Before Android N
                // only the raw-descriptor overload is available, so the offset and length locate
                // the asset inside the package file.
                context.assets.openFd(dataSource ?: return).use { descriptor ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        player.setDataSource(descriptor)
                    } else {
                        player.setDataSource(
                            descriptor.fileDescriptor, descriptor.startOffset, descriptor.length
                        )
                    }
                }
            } else {
                player.setDataSource(dataSource)
            }
            val newSurface = Surface(texture)
            player.setSurface(newSurface)
            // The earlier surface is released only after the player has moved onto the new one.
            videoSurface?.release()
            videoSurface = newSurface
            player.prepareAsync()
            playState = STATE_PLAY_PREPARING
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }

    private var lifecycleEvent: Lifecycle.Event? = null

    /**
     * Stops the player only if it is playing, then resets it to the idle state, in which a new
     * data source can be set.
     */
    private fun resetPlayer() {
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
            }
            reset()
        }
    }

    private fun applyVolume() {
        val volume = playingVolume
        if (volume >= 0) {
            // Volume is a percentage: 50 gives 0.5 on both channels, and 250 is clamped to 1.0.
            val value = MathUtils.clamp(volume.toFloat() / 100, 0.0f, 1.0f)
            mediaPlayer?.setVolume(value, value)
        }
    }

    @CallSuper
    fun handleLifecycleEvent(event: Lifecycle.Event) {
        lifecycleEvent = event
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val stored = pendingSurfaceTexture
                pendingSurfaceTexture = null
                // Reattaches the saved texture only when the TextureView has none of its own after
                // coming back.
                if (!textureView.isAvailable && stored != null) {
                    surfaceTexture = stored
                    try {
                        textureView.setSurfaceTexture(stored)
                    } catch (t: Throwable) {
                        CommonLog.e("safeThrowable", t)
                    }
                }
                // A prepared or paused video starts or resumes, and one whose surface arrived
                // while not resumed is prepared now. Preparing and completed states are left
                // alone.
                when (playState) {
                    STATE_PLAY_PREPARED, STATE_PLAY_PAUSED -> {
                        onBeforePlay()
                        playState = STATE_PLAY_PLAYING
                        mediaPlayer?.start()
                    }
                    STATE_WAIT_RESUME -> {
                        preparePlayer()
                    }
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                // The texture is saved on every pause, whether or not the video is playing.
                pendingSurfaceTexture = surfaceTexture
                if (playState == STATE_PLAY_PLAYING) {
                    playState = STATE_PLAY_PAUSED
                    mediaPlayer?.pause()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // The player is stopped and released before the surfaces it draws into. Both
                // textures are released here because onSurfaceTextureDestroyed returns false and
                // leaves their release to this view.
                resetPlayer()
                mediaPlayer?.release()
                mediaPlayer = null
                videoSurface?.release()
                videoSurface = null
                pendingSurfaceTexture?.release()
                pendingSurfaceTexture = null
                surfaceTexture?.release()
                surfaceTexture = null
            }

            else -> {}
        }
    }

    /**
     * Ignores any child added from outside, so the view only ever holds the video and the cover.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {}

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceTexture = surface
        val action = pendingAction
        pendingAction = null
        if (action != null) {
            // The queued action runs only while resumed; otherwise the state becomes wait-resume,
            // and the next ON_RESUME calls preparePlayer.
            if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                action.run()
            } else {
                playState = STATE_WAIT_RESUME
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        surfaceTexture = null
        // Returning false keeps the TextureView from releasing the texture, so the texture can be
        // saved on pause and reused on resume.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) =
        handleLifecycleEvent(event)

    override fun onCompletion(mp: MediaPlayer?) {
        playState = STATE_PLAY_COMPLETED
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // False reports the error as unhandled, so under MediaPlayer's contract the completion
        // callback follows and marks playback completed.
        return false
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // first render
            coverImageView.visibility = View.INVISIBLE
        }
        return false
    }

    override fun onPrepared(mp: MediaPlayer) {
        applyVolume()
        // The video size is taken only once, and requestLayout makes onMeasure rescale the
        // children to it.
        if (videoWidth <= 0 || videoHeight <= 0) {
            videoWidth = mp.videoWidth
            videoHeight = mp.videoHeight
            requestLayout()
        }
        // Starts right away only while resumed; otherwise it waits as prepared until ON_RESUME.
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            onBeforePlay()
            playState = STATE_PLAY_PLAYING
            mp.start()
        } else {
            playState = STATE_PLAY_PREPARED
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        layoutChildCentered(textureView, width, height)
        layoutChildCentered(coverImageView, width, height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = measuredWidth
        var height = measuredHeight
        if (videoWidth > 0 && videoHeight > 0) {
            // Centre-crop scale: the larger ratio makes the video cover both dimensions. A
            // 1080x1080 view with a 1920x1080 video gives max(0.5625, 1.0) = 1.0, so the children
            // are 1920x1080 and reach past the sides.
            val scale = max(width * 1f / videoWidth, height * 1f / videoHeight)
            width = DensityUtil.round(videoWidth * scale)
            height = DensityUtil.round(videoHeight * scale)
        }
        // The view keeps its own measured size; only the children take the scaled size.
        val w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        textureView.measure(w, h)
        coverImageView.measure(w, h)
    }

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_PLAY_PREPARING = 1
        private const val STATE_PLAY_PREPARED = 2
        private const val STATE_PLAY_PLAYING = 3
        private const val STATE_PLAY_PAUSED = 4
        private const val STATE_WAIT_RESUME = 5
        private const val STATE_PLAY_COMPLETED = 100

        private fun layoutChildCentered(
            child: View, parentWidth: Int, parentHeight: Int
        ) {
            val width = child.measuredWidth
            val height = child.measuredHeight
            // Centres the child, using negative offsets when it is larger. A child 1920 wide in a
            // parent 1080 wide gets left -420 and right 1500, so the overflow falls equally past
            // both edges.
            val left = (parentWidth - width) / 2
            val top = (parentHeight - height) / 2
            val right = (parentWidth + width) / 2
            val bottom = (parentHeight + height) / 2
            child.layout(left, top, right, bottom)
        }

    }
}
