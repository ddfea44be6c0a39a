/*
 * A floating music-player panel that shows the current track with a play/pause toggle, a volume
 * seek bar, and close, minimize, list and next buttons. Nothing works until bind() attaches a
 * MusicPlayer: it wires the buttons and seek bar, draws the current track and registers two
 * observers that redraw the panel on playback and playlist events. onDetachedFromWindow() removes
 * those observers again. show() and animateHide() run opposite scale-and-fade animations, and the
 * hide animation finishes in hide(), which sets the view GONE and tells the controller the mini
 * player is not visible.
 */
package com.galvavik.android.music.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.fragment.app.FragmentActivity
import ui.carousel.ElasticInterpolator
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutMusicPlayerViewBinding
import com.galvavik.android.music.MusicBean
import com.galvavik.android.music.MusicPlayer
import com.galvavik.android.music.PlayerEventAdapter
import com.galvavik.android.music.PlaylistObserver
import com.galvavik.android.sys.AppEventReporter
import ixvanix.FeatureDefaults
import libx.android.design.core.featuring.LibxFrameLayout

class MusicPlayerView : LibxFrameLayout {
    private var binding: GalvavikLayoutMusicPlayerViewBinding? = null
    /**
     * Stays null until bind(), so every call through it is null-safe and does nothing before then.
     */
    private var musicController: MusicPlayer? = null
    private var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null
    /**
     * Duration in milliseconds, shared by the show and hide animations.
     */
    private val animDuration = 600L

    /**
     * Start, pause and resume redraw the panel from the controller's current music, while end and
     * stop leave the panel as it is.
     */
    private val playbackListener = object : PlayerEventAdapter() {
        override fun onPlayStart(playerIndex: Int) {
            bindMusic(musicController?.getCurrentMusic())
        }

        override fun onPlayPause(playerIndex: Int) {
            bindMusic(musicController?.getCurrentMusic())
        }

        override fun onPlayResume(playerIndex: Int) {
            bindMusic(musicController?.getCurrentMusic())
        }

        override fun onPlayEnd(playerIndex: Int) {
        }

        override fun onPlayStop(playerIndex: Int) {
        }

        override fun onVolumeChanged(volume: Int) {
            // Setting progress here reaches VolumeSeekListener with fromUser false, so it does not
            // call setVolume back on the controller.
            binding?.seekBarVolume?.progress = volume
            updateVolumeUi(volume)
        }
    }

    private val musicListListener = object : PlaylistObserver {
        override fun onPlaylistChanged(musics: List<MusicBean>) {}

        override fun onMusicChanged(music: MusicBean) {
            // Only an active track resets the panel to the empty "no music" state.
            if (music.isActive) {
                bindMusic(null)
            }
        }
    }


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated layout becomes this view's child.
        binding = GalvavikLayoutMusicPlayerViewBinding.inflate(inflater, this, true)
    }

    @SuppressLint("SetTextI18n")
    private fun updateVolumeUi(volumn: Int) {
        binding?.tvVolume?.text = "$volumn%"
        if (volumn <= 0) {
            binding?.ivSpeaker?.setImageResource(AppResourceIds.icVolumeMute)
        } else {
            binding?.ivSpeaker?.setImageResource(AppResourceIds.icVolume)
        }
    }

    /**
     * Only user drags are sent to the controller. Touch start and stop swap the label color and
     * the progress drawable between the pressed and normal resources.
     */
    private class VolumeSeekListener(
        private val controller: MusicPlayer?,
        private val view: MusicPlayerView
    ) : OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                controller?.setVolume(progress)
                view.updateVolumeUi(progress)

            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            view.binding?.tvVolume?.setTextColor(ResourceUtils.getColor(ColorIds.volumeTextPressed))
            seekBar?.setProgressDrawable(ResourceUtils.getDrawable(AppResourceIds.bgVolumeProgressPressed))
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            view.binding?.tvVolume?.setTextColor(ResourceUtils.getColor(ColorIds.volumeTextNormal))
            seekBar?.setProgressDrawable(ResourceUtils.getDrawable(AppResourceIds.bgVolumeProgress))
        }

    }

    private fun animateHide() {
        // The controller is told before the binding check, so the flag is cleared even when there
        // is nothing to animate.
        musicController?.setMiniPlayerVisible(false)
        val binding = this.binding ?: return

        // Shrinks the root to 85% while fading it to fully transparent.
        val scaleX = ObjectAnimator.ofFloat(binding.root, "scaleX", 1f, 0.85f)
        val scaleY = ObjectAnimator.ofFloat(binding.root, "scaleY", 1f, 0.85f)
        val alpha = ObjectAnimator.ofFloat(binding.root, "alpha", 1f, 0f)

        hideAnimator = AnimatorSet()
        hideAnimator?.duration = animDuration
        hideAnimator?.interpolator = ElasticInterpolator(0.6f)
        hideAnimator?.playTogether(scaleX, scaleY, alpha)

        // Both end and cancel call hide(), so the view finishes GONE whichever way the animation
        // stops.
        hideAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                hide()
            }

            override fun onAnimationEnd(animation: Animator) {
                hide()
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })

        hideAnimator?.start()
    }

    private fun bindMusic(music: MusicBean?) {
        // With no music, the label shows the "none" string and the play button gets an empty click
        // handler. This replaces any earlier pause or play action.
        if (music == null) {
            binding?.tvMusicName?.text = ResourceUtils.getString(StringIds.musicNone)
            binding?.ivPlay?.setImageResource(AppResourceIds.icMusicPlay)
            binding?.ivPlay?.setOnClickFunction {
                /* nothing */
            }
        } else {
            binding?.tvMusicName?.text = music.displayTitle
            // A playing track gets the pause icon and a click that pauses; any other track gets
            // the play icon and a click that makes it the current music.
            if (music.isPlaying) {
                binding?.ivPlay?.setOnClickFunction {
                    musicController?.pause()
                }
                binding?.ivPlay?.setImageResource(AppResourceIds.icMusicPause)
            } else {
                binding?.ivPlay?.setOnClickFunction {
                    musicController?.setCurrentMusic(music)
                }
                binding?.ivPlay?.setImageResource(AppResourceIds.icMusicPlay)
            }
        }
    }

    /**
     * Closes and stops the player first, then animates the panel out, resets the drag container's
     * snap and reports the plugin as not in use.
     */
    private fun onCloseClick(player: MusicPlayer?, view: MusicPlayerView, it: View) {
        player?.setOpen(false)
        player?.stop()
        view.animateHide()
        MusicFloatDragLayoutContainer.resetSnap()
        AppEventReporter.reportChatroomMusicPlugUse(false)
    }

    fun show() {
        // Listeners are removed before cancelling, because onAnimationCancel would call hide() and
        // set the view GONE right after it is made visible.
        hideAnimator?.removeAllListeners()
        hideAnimator?.cancel()
        this.setVisibility(VISIBLE)
        val binding = this.binding
        if (binding != null) {
            // Mirrors animateHide(): grows from 85% to full size while fading in.
            val scaleX = ObjectAnimator.ofFloat(binding.root, "scaleX", 0.85f, 1f)
            val scaleY = ObjectAnimator.ofFloat(binding.root, "scaleY", 0.85f, 1f)
            val alpha = ObjectAnimator.ofFloat(binding.root, "alpha", 0f, 1f)

            showAnimator = AnimatorSet()
            showAnimator?.duration = animDuration
            showAnimator?.interpolator = ElasticInterpolator(0.6f)
            showAnimator?.playTogether(scaleX, scaleY, alpha)
            showAnimator?.start()
        }

        musicController?.setMiniPlayerVisible(true)
    }

    override fun getDefaultFeaturing(): Int {
        return FeatureDefaults.getDefaultFeature(this)
    }

    override fun onDetachedFromWindow() {
        // hide() runs before super. Cancelling hideAnimator below can fire its listener and call
        // hide() again.
        hide()
        super.onDetachedFromWindow()
        musicController?.removePlaylistObserver(musicListListener)
        musicController?.removePlayerObserver(playbackListener)
        showAnimator?.cancel()
        hideAnimator?.cancel()
    }

    fun hide() {
        this.setVisibility(GONE)
        musicController?.setMiniPlayerVisible(false)
    }

    /**
     * Passing a null musicContext still binds the buttons, but they act on nothing, and the volume
     * starts at 0.
     */
    fun bind(activity: FragmentActivity, musicContext: MusicPlayer?, onMini: Runnable?) {
        musicController = musicContext

        binding?.let {
            it.ivClose.setOnClickFunction  { onCloseClick(musicContext, this, it) }
            it.ivMini.setOnClickFunction { onMiniClick(this, onMini, it) }

            // 1. 列表按钮
            it.ivList.setOnClickFunction { onListClick(this, musicContext, activity, it) }

            // 2. 下一首按钮
            it.ivNext.setOnClickFunction { onNextClick(musicContext, it) }

            // The 0–100 range matches the percentage shown by updateVolumeUi.
            it.seekBarVolume.setMax(100)
            // The initial position and label both come from getPlayerState(), or 0 when there is
            // no controller.
            it.seekBarVolume.setProgress(musicContext?.getPlayerState() ?: 0)
            updateVolumeUi(musicContext?.getPlayerState() ?: 0)
            it.seekBarVolume.setOnSeekBarChangeListener(
                VolumeSeekListener(musicContext, this)
            )
        }

        // The panel is drawn once from the current state. After that, the registered observers
        // keep it up to date.
        bindMusic(musicContext?.getCurrentMusic())
        musicContext?.addPlaylistObserver(musicListListener)
        musicContext?.addPlayerObserver(playbackListener)
    }

    private fun onMiniClick(view: MusicPlayerView, runnable: Runnable?, it: View) {
        // The panel animates out before the callback runs; a null callback only hides the panel.
        view.animateHide()
        runnable?.run()
    }

    /**
     *  打开列表
     */
    private fun onListClick(view: MusicPlayerView, player: MusicPlayer?, activity: FragmentActivity, it: View) {
        if (view.context != null) {
            // The dialog receives the same player, so it works even if that player is null; only
            // the context check gates showing it.
            val dialog = MusicListDialog(view.context, player)
            dialog.showInActivity(activity, "MusicListDialog")
        }
    }

    /**
     *  下一首
     */
    private fun onNextClick(player: MusicPlayer?, it: View) {
        // Does nothing when no player is bound.
        player?.next()
    }
}
