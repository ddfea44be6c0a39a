/*
 * A bottom-sheet dialog that shows the MusicPlayer's ordered playlist, a play panel (cover, title,
 * progress bar, play/pause button) and a volume slider. The player is the single source of data.
 * bindContent builds the list and panels from its current state, then registers a playlist
 * observer and a player observer. Those observers refresh the adapter, the song count, the empty
 * state and the play panel as the player reports changes. The observers are removed again in
 * onDestroyView. Row clicks and panel controls call back into the same player, so the dialog's
 * views only change through these refresh paths or direct panel updates.
 */
package com.galvavik.android.music.ui

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import app.event.callback.ValueCallback
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.releasePag
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.LayoutIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.TextIds
import com.galvavik.android.databinding.GalvavikItemOrderedMusicBinding
import com.galvavik.android.databinding.GalvavikMusicOrderedListBinding
import com.galvavik.android.music.MusicBean
import com.galvavik.android.music.MusicPlayer
import com.galvavik.android.music.MusicUtils
import com.galvavik.android.music.PlayerEventAdapter
import com.galvavik.android.music.PlaylistObserver
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.widget.GalvavikEmptyView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.dialog.ContainerDialog
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import org.libpag.PAGFile

/**
 * Every player and context access uses safe calls, so the no-argument constructor gives a dialog
 * where player calls do nothing. In that case initData returns early and no adapter is ever
 * created.
 */
class MusicListDialog(
    private val context: Context?,
    private val musicContext: MusicPlayer?,
    private val onVolumeChange: ValueCallback<Int>? = null,
) : BaseBottomDialogFragment() {

    constructor() : this(null, null)

    /**
     * Null until bindContent runs, and all view access goes through safe calls, so any callback
     * that arrives earlier simply does nothing.
     */
    private var binding: GalvavikMusicOrderedListBinding? = null
    /**
     * Edge length in pixels of the square album cover that updatePlayPanel scales to; 56dp is
     * converted once when the dialog is constructed.
     */
    private val coverSize = ResourceUtils.dpToPx(56f)
    /**
     * Stays null until setupAdapter runs, which may be deferred. Until then, observer callbacks
     * leave the list untouched, and updateEmptyState treats the list as empty.
     */
    private var adapter: OrderedMusicAdapter? = null

    override fun getLayoutResId(): Int = LayoutIds.galvavikMusicOrderedList

    /**
     * The binding must be assigned before initData, because setupAdapter attaches the adapter
     * through it; the observers are registered last, once the views exist.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikMusicOrderedListBinding.bind(view).also {
            val emptyView = it.swipeRefreshLayout.findViewById<GalvavikEmptyView>(ResourceIds.emptyView)
            (emptyView.layoutParams as FrameLayout.LayoutParams).topMargin = 0
            emptyView.setEmptyIcon(AppResourceIds.emptyMusicIcon)
            emptyView.setEmptyContent(ResourceUtils.getString(TextIds.orderedMusicEmpty))

            it.swipeRefreshLayout.hideFooter()
            (it.swipeRefreshLayout.refreshView as LibxFixturesRecyclerView?)?.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
        binding?.ivMore?.setOnClickFunction(this::openLocalMusic)

        initData()

        binding?.ivToSpeaker?.setOnClickFunction(this::toggleSpeakerPanel)

        // The volume slider runs from 0 to 100, and the label shows the same number as a
        // percentage.
        binding?.apply {
            seekBarVolume.max = 100
            seekBarVolume.progress = musicContext?.getPlayerState() ?: 0
            updateVolumeView(musicContext?.getPlayerState() ?: 0)
            seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Setting progress in code also fires this callback, with fromUser false. The
                    // guard keeps that from pushing a volume to the player or to onVolumeChange.
                    if (fromUser) {
                        musicContext?.setVolume(progress)
                        updateVolumeView(progress)
                        onVolumeChange?.call(progress)
                    }
                }

                // While the thumb is dragged, the label and track switch to pressed colours;
                // onStopTrackingTouch restores the normal ones.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    binding?.tvVolume?.setTextColor(ResourceUtils.getColor(StringIds.primaryTextColor))
                    seekBar?.progressDrawable =
                        ResourceUtils.getDrawable(AppResourceIds.volumeSeekBarPressed)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    binding?.tvVolume?.setTextColor(ResourceUtils.getColor(StringIds.secondaryTextColor))
                    seekBar?.progressDrawable =
                        ResourceUtils.getDrawable(AppResourceIds.seekBarNormal)
                }
            })
        }

        // Shows the panel for whatever track the player already holds; with no current track the
        // panel stays hidden.
        updatePlayPanel(musicContext?.getCurrentMusic())

        // The listeners are property initializers, so they are already built by the time
        // bindContent runs; each registration here is paired with a removal in onDestroyView.
        musicContext?.addPlaylistObserver(musicListListener)
        musicContext?.addPlayerObserver(playerListener)
    }

    private val playerListener = object : PlayerEventAdapter() {
        // A new track can change which row is highlighted, so the whole panel is rebuilt and the
        // whole list is redrawn rather than one row.
        override fun onPlayStart(playerIndex: Int) {
            updatePlayPanel(musicContext?.getCurrentMusic())
            adapter?.notifyDataSetChanged()
        }

        override fun onPlayStop(playerIndex: Int) {
        }

        // Only the current row's state changes. indexOf returns -1 when that track is not in the
        // list, and such rows are skipped; a null adapter ends the method early.
        override fun onPlayPause(playerIndex: Int) {
            updatePlayButton(musicContext?.getCurrentMusic())
            val index = adapter?.items?.indexOf(musicContext?.getCurrentMusic()) ?: return
            if (index >= 0) adapter?.notifyItemChanged(index)
        }

        override fun onPlayResume(playerIndex: Int) {
            updatePlayButton(musicContext?.getCurrentMusic())
            val index = adapter?.items?.indexOf(musicContext?.getCurrentMusic()) ?: return
            if (index >= 0) adapter?.notifyItemChanged(index)
        }

        override fun onPlayEnd(playerIndex: Int) {
        }

        // The timestamp is treated as the playback position, in the same units as the track
        // duration used for the progress bar's maximum.
        override fun onProcessInterval(timestamp: Long, playerIndex: Int) {
            updateProgress(timestamp)
        }
    }

    private val musicListListener = object : PlaylistObserver {
        // Replaces the adapter data with the reported list, then updates the count label and
        // switches between the empty and normal states.
        override fun onPlaylistChanged(musics: List<MusicBean>) {
            adapter?.setDataList(musics)
            binding?.tvSize?.text = (adapter?.items?.size ?: 0).toString()

            updateEmptyState()
        }

        // The single track passed in is ignored; the full list is re-read from the player so the
        // rows reflect every flag change.
        override fun onMusicChanged(music: MusicBean) {
            adapter?.setDataList(musicContext?.getMusicList())
            binding?.tvSize?.text = (adapter?.items?.size ?: 0).toString()

            updateEmptyState()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Without this the player would keep calling into a dialog whose views are gone.
        musicContext?.removePlaylistObserver(musicListListener)
        musicContext?.removePlayerObserver(playerListener)
    }

    /**
     * A transparent window background with dimming cleared leaves the screen behind the sheet
     * visible and undimmed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return dialog
    }

    private fun initData() {
        val context = context ?: return
        // With an empty playlist, the adapter setup is handed to the player's removeTask as a
        // callback; otherwise it runs at once.
        if ((musicContext?.getMusicList() ?: listOf()).isEmpty()) {
            musicContext?.removeTask {
                setupAdapter(context)
            }
        } else {
            setupAdapter(context)
        }
    }

    private fun setupAdapter(context: Context) {
        // Takes the player's list as it is now; a missing player gives an empty list, so the count
        // reads 0 and the empty view shows.
        val list = musicContext?.getMusicList() ?: listOf()
        adapter = OrderedMusicAdapter(context, list)
        (binding?.swipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?)?.adapter = adapter

        binding?.tvSize?.text = list.size.toString()

        updateEmptyState()
    }

    private fun updateEmptyState() {
        if (adapter?.items.isNullOrEmpty()) {
            binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
        } else {
            binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
        }
    }

    /**
     * Declared inner so rows can reach the dialog's player, lifecycleScope and panel updates. The
     * playing animation is loaded once per adapter and shared by every playing row.
     */
    inner class OrderedMusicAdapter(private val context: Context, list: List<MusicBean>) :
        BindingAdapter<GalvavikItemOrderedMusicBinding, MusicBean>(context, list) {
        private val playingAnimation: PAGFile =
            PAGFile.Load(context.assets, "galvavik_music_list_play.pag")

        override fun bindItem(
            itemVBinding: GalvavikItemOrderedMusicBinding,
            data: MusicBean,
            position: Int
        ) {
            val itemBinding = itemVBinding
            val item = data

            // Positions are shown starting at one, so the first row reads "1".
            itemBinding.tvPosition.text = (position + 1).toString()
            itemBinding.tvMusicName.text = item.displayTitle
            itemBinding.tvMusicAuthor.text = item.artistName

            // Both branches set the colour explicitly because rows are recycled; without the else
            // branch, a reused row would keep an earlier gradient.
            if (item.isActive) {
                itemBinding.tvMusicName.setTextColor(ResourceUtils.getColor(StringIds.activeNameColor))
                itemBinding.tvMusicName.setGradientColors(
                    ResourceUtils.getColor(StringIds.activeGradientStart),
                    ResourceUtils.getColor(StringIds.activeGradientEnd),
                    true
                )
            } else {
                itemBinding.tvMusicName.clearGradient()
                itemBinding.tvMusicName.setTextColor(ResourceUtils.getColor(StringIds.primaryTextColor))
            }

            // INVISIBLE rather than GONE keeps the number's space, so the row does not shift while
            // the looping animation (repeat count -1 means endless) takes its place.
            if (item.isPlaying) {
                itemBinding.tvPosition.visibility = View.INVISIBLE

                this@MusicListDialog.lifecycleScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        itemBinding.ivPlaying.visibility = View.VISIBLE
                        itemBinding.ivPlaying.setComposition(playingAnimation)
                        itemBinding.ivPlaying.setRepeatCount(-1)
                        itemBinding.ivPlaying.play()
                    }
                }
            } else {
                // Non-playing rows release the animation, so a recycled view does not keep playing
                // it.
                itemBinding.tvPosition.visibility = View.VISIBLE

                itemBinding.ivPlaying.visibility = View.GONE
                itemBinding.ivPlaying.releasePag()
            }

            // The listeners are set again on every bind so that they capture this row's item and
            // not a recycled row's.
            itemBinding.btnDelete.setOnClickFunction {
                onDeleteClick(item, it)
            }
            itemBinding.root.setOnClickFunction {
                onItemClick(item, it)
            }
        }

        /**
         * Stops any current track before switching, then updates the panel immediately instead of
         * waiting for onPlayStart.
         */
        private fun onItemClick(item: MusicBean, view: View) {
            if (musicContext?.getCurrentMusic() != null) {
                musicContext.stop()
            }
            musicContext?.setCurrentMusic(item)
            updatePlayPanel(item)
        }

        private fun onDeleteClick(item: MusicBean, view: View) {
            // Copies the player into a non-null local so the confirmation callback can use it
            // without further null checks.
            val musicContext = musicContext ?: return

            showDeleteConfirm {
                removeMusic(musicContext, item)
            }
        }

        /**
         * If the removed track was the active one, playback stops and the play panel is hidden,
         * since it would otherwise describe a track no longer in the list.
         */
        private fun removeMusic(musicContext: MusicPlayer, item: MusicBean) {
            musicContext.removeMusic(item)
            if (item.isActive) {
                musicContext.stop()
                updatePlayPanel(null)
            }
        }
    }

    private fun showDeleteConfirm(runnable: Runnable) {
        // The confirmation dialog is shown through this dialog's child fragment manager. The
        // removal runnable runs inside one listener callback, and each callback dismisses the
        // dialog.
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.getString(TextIds.deleteOrderedSongTitle))
            .setConfirmText(ResourceUtils.getString(TextIds.deleteText))
            .setCancelText(ResourceUtils.getString(TextIds.cancelText))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    runnable.run()
                    dialog.dismissDialog()
                }
            })
            .build()
            .show(childFragmentManager, "onDeleteOrderedSong")
    }

    /**
     * Passes the player on to the local-music screen; nothing happens without a context.
     */
    private fun openLocalMusic(view: View) {
        context?.let {
            MusicLocalActivity.launch(it, musicContext)
        }
    }

    private fun toggleSpeakerPanel(view: View) {
        binding?.apply {
            if (llSpeaker.visibility == View.VISIBLE) {
                llSpeaker.visibility = View.GONE
            } else {
                llSpeaker.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null track hides the panel and returns before any listener is set or cover load starts.
     */
    private fun updatePlayPanel(music: MusicBean?) {
        if (music == null) {
            binding?.llPlayPanel?.visibility = View.GONE
            return
        }

        binding?.llPlayPanel?.visibility = View.VISIBLE
        // Decoding the cover runs on the IO dispatcher; only the final setImageBitmap switches
        // back to the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val albumId: Long = music.mediaAlbumCoverId
            val albumArtBitmapUri = ContentUris.withAppendedId(
                Uri.parse("content://media/external/audio/albumart"), albumId
            )
            var albumArtBitmap: Bitmap? = null
            // Any failure while loading or scaling, including a missing album image, falls back to
            // the bundled default cover. That fallback is not scaled to coverSize.
            try {
                albumArtBitmap =
                    MediaStore.Images.Media.getBitmap(context?.contentResolver, albumArtBitmapUri)
                albumArtBitmap = Bitmap.createScaledBitmap(albumArtBitmap, coverSize, coverSize, true)
            } catch (e: Throwable) {
                e.printStackTrace()
                albumArtBitmap = BitmapFactory.decodeResource(
                    context?.resources,
                    AppResourceIds.defaultMusicCover
                )
            }

            withContext(Dispatchers.Main) {
                binding?.ivCover?.setImageBitmap(albumArtBitmap)
            }
        }

        binding?.tvMusicName?.text = music.displayTitle
        binding?.tvMusicLength?.text = MusicUtils.formatTime(music.duration)
        // The bar's maximum is the duration, so its progress is in the same units as
        // updateProgress and seekTo.
        binding?.seekBarProgress?.max = music.duration.toInt()
        // Each call replaces the previous listener, so only one listener is attached however often
        // the panel is rebuilt.
        binding?.seekBarProgress?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Ticks from updateProgress set progress with fromUser false; the guard keeps
                // those ticks from seeking the player back to where it already is.
                if (fromUser) {
                    musicContext?.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding?.tvMusicProgress?.setTextColor(ResourceUtils.getColor(StringIds.primaryTextColor))
                seekBar?.progressDrawable =
                    ResourceUtils.getDrawable(AppResourceIds.progressSeekBarPressed)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                binding?.tvMusicProgress?.setTextColor(ResourceUtils.getColor(StringIds.secondaryTextColor))
                seekBar?.progressDrawable =
                    ResourceUtils.getDrawable(AppResourceIds.seekBarNormal)
            }
        })

        // Starts the bar at the player's current position, or 0 without a player.
        updateProgress(musicContext?.getCurrentPosition() ?: 0)
        updatePlayButton(music)
    }

    private fun updateProgress(progress: Long) {
        // The label and the bar are driven from the same value, so they cannot drift apart.
        binding?.tvMusicProgress?.text = MusicUtils.formatTime(progress)
        binding?.seekBarProgress?.progress = progress.toInt()
    }

    @SuppressLint("SetTextI18n")
    private fun updateVolumeView(volume: Int) {
        binding?.tvVolume?.text = "$volume%"
        // Zero or less shows the mute icon; for example, 0 shows "0%" with the mute icon, while 1
        // shows "1%" with the normal speaker.
        if (volume <= 0) binding?.ivSpeaker?.setImageResource(AppResourceIds.speakerMuteIcon)
        else binding?.ivSpeaker?.setImageResource(AppResourceIds.speakerIcon)
    }

    private fun updatePlayButton(music: MusicBean?) {
        // With no track, only the icon is reset; whatever click listener was set before stays in
        // place.
        if (music == null) {
            binding?.ivPlay?.setImageResource(AppResourceIds.playIcon)
        } else if (music.isPlaying) {
            // While playing, the button pauses; otherwise it replays the same track through
            // playMusic.
            binding?.ivPlay?.setOnClickFunction {
                pauseMusic(it)
            }
            binding?.ivPlay?.setImageResource(AppResourceIds.pauseIcon)
        } else {
            binding?.ivPlay?.setOnClickFunction {
                playMusic(music, it)
            }
            binding?.ivPlay?.setImageResource(AppResourceIds.playIcon)
        }
    }

    private fun pauseMusic(view: View) {
        musicContext?.pause()
    }

    private fun playMusic(music: MusicBean, view: View) {
        // Playback is requested by making the track current again; setCurrentMusic is the only
        // player call here.
        musicContext?.setCurrentMusic(music)
    }
}
