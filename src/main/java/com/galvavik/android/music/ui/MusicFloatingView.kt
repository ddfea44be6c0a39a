package com.galvavik.android.music.ui

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikMusicFloatViewBinding
import com.galvavik.android.music.MusicBean
import com.galvavik.android.music.MusicPlayer
import com.galvavik.android.music.PlayerEventAdapter

/**
 * The cover of the song a room is playing, floating over the room's screen: it can be dragged to
 * a side, a tap opens the full player, and it goes once the music stops.
 */
class MusicFloatingView(context: Context) : FrameLayout(context) {

    private val container = MusicFloatDragLayoutContainer(context)
    private val binding = GalvavikMusicFloatViewBinding.inflate(LayoutInflater.from(context), container, false)
    private var player: MusicPlayer? = null
    private var onFinish: (() -> Unit)? = null

    private val playerListener = object : PlayerEventAdapter() {
        override fun onPlayStart(playerIndex: Int) = showPlaying(true)

        override fun onPlayResume(playerIndex: Int) = showPlaying(true)

        override fun onPlayPause(playerIndex: Int) = showPlaying(false)

        override fun onPlayStop(playerIndex: Int) = remove(null)
    }

    init {
        container.addView(binding.root)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Shows [player]'s song; a tap runs [onPlay], and [onFinish] runs once the view has gone.
     */
    fun bind(
        activity: FragmentActivity,
        player: MusicPlayer,
        onPlay: () -> Unit,
        onFinish: () -> Unit
    ): MusicFloatingView {
        this.player = player
        this.onFinish = onFinish
        binding.root.setOnClickFunction { onPlay() }
        showCover(player.getCurrentMusic())
        showPlaying(player.getCurrentMusic()?.isPlaying == true)
        player.addPlayerObserver(playerListener)
        return this
    }

    /** Puts the view over the whole of [activity]'s window. */
    fun attachTo(activity: Activity) {
        (activity.window.decorView as ViewGroup).addView(
            this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Stops following the player. [onRemoved] takes the view off the screen; without it the
     * view takes itself off.
     */
    fun remove(onRemoved: (() -> Unit)?) {
        player?.removePlayerObserver(playerListener)
        player = null
        if (onRemoved != null) onRemoved() else (parent as? ViewGroup)?.removeView(this)
        onFinish?.invoke()
        onFinish = null
    }

    private fun showCover(music: MusicBean?) {
        music ?: return
        binding.ivCover.setImageURI(
            ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), music.mediaAlbumCoverId)
        )
    }

    private fun showPlaying(playing: Boolean) {
        binding.ivPlaying.visibility = if (playing) View.VISIBLE else View.GONE
    }
}
