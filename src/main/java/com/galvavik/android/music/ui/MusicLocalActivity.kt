/*
 * Shows a MusicPlayer's playlist as a list of local tracks, with an add button on each row and an
 * add-all button. The caller passes the player through Launcher.launch, which parks it in
 * KeyValueStore under TAG. onViewBindingCreated takes it back out, builds LocalMusicAdapter and
 * calls initData, which requests audio storage permission and, once it is granted, refills the
 * adapter from the player's playlist inside postTask. Each setData on the adapter and each single
 * add recomputes the add-all icon through updateAddAllIcon. Album covers load on the IO dispatcher
 * for each bound row and are set on the main thread only if the row still shows the same item.
 */
package com.galvavik.android.music.ui

import android.content.Context
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.adapter.BindingAdapter
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.ViewIds
import com.galvavik.android.databinding.ActivityLocalMusicBinding
import com.galvavik.android.databinding.GalvavikItemLocalMusicBinding
import com.galvavik.android.music.MusicBean
import com.galvavik.android.music.MusicPlayer
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppLog
import com.galvavik.android.widget.GalvavikEmptyView

import app.event.callback.KeyValueStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView

class MusicLocalActivity : BaseMixToolbarVBActivity<ActivityLocalMusicBinding>() {

    /**
     * Stays null when no player was stored for this screen; every use is null-safe, so without a
     * player the list is not reloaded and the per-row addMusic call is skipped.
     */
    private var musicContext: MusicPlayer? = null
    private var adapter: LocalMusicAdapter? = null

    /**
     * Target width and height in pixels for every loaded cover, so each decoded album art is
     * scaled to a 56dp square.
     */
    private val coverSize = ResourceUtils.dpToPx(56f)


    companion object Launcher {
        private const val TAG = "MusicLocalActivity"

        // The player travels through KeyValueStore rather than Intent extras; the also block runs
        // while the Intent is built, so the value is stored before startActivity, and
        // onViewBindingCreated reads it back under the same TAG.
        fun launch(context: Context, musicContext: MusicPlayer?) {
            context.startActivity(Intent(context, MusicLocalActivity::class.java).also {
                KeyValueStore.put(TAG, musicContext)
            })
        }
    }

    /**
     * The title is filled with size, the number of tracks that would be added, and the dialog is
     * shown under the tag "onAddOrderedSong".
     */
    private fun showAddAllConfirm(size: Int, runnable: Runnable) {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.getString(ResourceIds.stringIdAddAllCount, size.toString()))
            .setConfirmText(ResourceUtils.getString(ResourceIds.stringIdConfirm))
            .setCancelText(ResourceUtils.getString(ResourceIds.stringIdCancel))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setListener(AddAllConfirmListener(runnable))
            .build().show(this, "onAddOrderedSong")
    }

    /**
     * Carries the action built in showAddAllConfirm; both buttons dismiss the dialog, and only one
     * of them runs the action.
     */
    class AddAllConfirmListener(private val runnable: Runnable) : AppConfirmDialog.AppConfirmDialogListener {
        override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
            dialog.dismiss()
        }

        override fun onCancelClick(dialog: BaseCenterDialogFragment) {
            runnable.run()
            dialog.dismiss()
        }
    }


    private fun initData() {
        PermissionService.apply {
            requestFromActivity(
                this@MusicLocalActivity, getStorageAudioPermissions(),
                object : PermissionService.PermissionCallback() {
                    override fun onPermissionResult(
                        weakActivity: FragmentActivity?,
                        isGrantedSuccess: Boolean,
                        grantedList: List<String>,
                        deniedList: List<String>
                    ) {
                        // Without a player no postTask will run to end the refresh, so the
                        // indicator is stopped here as well as on denial.
                        if (!isGrantedSuccess || musicContext == null) {
                            viewBinding.swipeRefreshLayout.stopRefresh()
                        }
                        if (isGrantedSuccess) {
                            Log.d("MusicLocal", "thread:" + Thread.currentThread().name)
                            musicContext?.apply {
                                // The refresh indicator is stopped in the same task that reloads
                                // the adapter, so it ends when the playlist has been read.
                                postTask {
                                    viewBinding.swipeRefreshLayout.stopRefresh()
                                    adapter?.setData(this.getPlaylist())

                                }
                            }
                        }
                    }
                })
        }

        // Reads the adapter list as it stands when requestFromActivity returns, not after the
        // callback's setData; a null adapter or list is not equal to true and gives NORMAL.
        if (adapter?.getDataList()?.isEmpty() == true) {
            viewBinding.swipeRefreshLayout.setStatus(MultipleStatusView.Status.EMPTY)
        } else {
            viewBinding.swipeRefreshLayout.setStatus(MultipleStatusView.Status.NORMAL)
        }
    }

    override fun onViewBindingCreated(viewBinding: ActivityLocalMusicBinding, savedInstanceState: Bundle?) {
        // Only a non-null stored value replaces the field, so without a player musicContext keeps
        // its null default.
        KeyValueStore.take<MusicPlayer?>(TAG)?.let { musicContext = it as MusicPlayer? }
        val emptyView = viewBinding.swipeRefreshLayout.findViewById<GalvavikEmptyView>(ViewIds.emptyViewId)
        emptyView?.setEmptyIcon(AppResourceIds.emptyMusicIcon)
        emptyView?.setEmptyContent(ResourceUtils.getString(ResourceIds.stringIdEmptyContent))

        // Starts with an empty list so the RecyclerView has an adapter at once; real data comes
        // from the load below and from initData.
        adapter = LocalMusicAdapter(this, emptyList())
        // Started before any loading; the permission callback or the player's task stops it.
        viewBinding.swipeRefreshLayout.startRefresh()
        viewBinding.swipeRefreshLayout.getRefreshView()?.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        viewBinding.swipeRefreshLayout.getRefreshView().adapter = adapter
        viewBinding.swipeRefreshLayout.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() {}

            // Pull to refresh repeats the whole permission request and reload, while load more
            // does nothing.
            override fun onRefresh() {
                initData()
            }
        })

        viewBinding.btnAddAll.setOnClickFunction { _ ->
            musicContext?.let {
                // Example: a playlist of 5 tracks with 2 already selected leaves 3, and the dialog
                // title shows 3.
                val playlist = it.getPlaylist().filter { item -> !item.selected }
                if (playlist.isEmpty()) {
                    ToastUtil.showToastRes(ResourceIds.stringIdNoMusicToAdd)
                    return@let
                } else {
                    showAddAllConfirm(playlist.size) {
                        // Replaces the player's playlist with only the unselected tracks; the
                        // adapter is not handed this list, and notifyDataSetChanged only redraws
                        // the list it already holds.
                        it.setPlaylist(playlist.toMutableList()) // 重新设置全部播放歌曲
                        adapter?.notifyDataSetChanged()
                        viewBinding.btnAddAll.setImageResource(AppResourceIds.addAllDoneIcon)
                    }
                }
            }
        }

        // 加载已有列表
        musicContext?.let {
            // Shows the player's current playlist at once, before the permission result comes in.
            adapter?.setData(it.getPlaylist())
        }

        initData()
    }

    fun updateAddAllIcon() {
        // Null when the adapter or its list is null; none also returns true for an empty list.
        val isAllAdded = adapter?.getDataList()?.none { !it.selected }
        // Comparing with false lets null count as all added, so a null or empty list shows the
        // done icon, while one unselected track among 10 gives false and the plain add icon.
        if (isAllAdded != false) {
            viewBinding.btnAddAll.setImageResource(AppResourceIds.addAllDoneIcon)
        } else {
            viewBinding.btnAddAll.setImageResource(AppResourceIds.addAllIcon)
        }
    }


    override fun showToolbar(): Boolean = false

    inner class LocalMusicAdapter(private val context: Context, data: List<MusicBean>) :
        BindingAdapter<GalvavikItemLocalMusicBinding, MusicBean>(context, data) {
        /**
         * Every data replacement through this adapter also refreshes the add-all icon.
         */
        override fun setData(list: List<MusicBean>?) {
            super.setData(list)
            updateAddAllIcon()
        }

        override fun bindItem(
            itemVBinding: GalvavikItemLocalMusicBinding, data: MusicBean, position: Int
        ) {
            // The tag records which item this cover view is bound to, for the check after the
            // async load.
            itemVBinding.ivCover.tag = data
            // Runs in the activity's lifecycleScope, so a pending load is tied to the activity
            // rather than the row, and a rebound row can still get a late result, which the tag
            // check drops.
            lifecycleScope.launch(Dispatchers.IO) {
                val artUri = Uri.parse("content://media/external/audio/albumart")
                // Appends the album id as the last path segment, so id 42 ends the URI with /42.
                val albumArtUri = ContentUris.withAppendedId(artUri, data.mediaAlbumCoverId)
                AppLog.infoWithTag("LocalMusic", "uri:$albumArtUri")
                var bitmap: Bitmap? = null
                // Any failure, whether a missing cover or a failed decode or scale, falls back to
                // the bundled default cover, which is not scaled.
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(
                        context.contentResolver, albumArtUri
                    )
                    bitmap = Bitmap.createScaledBitmap(
                        bitmap, coverSize, coverSize, true
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    bitmap = BitmapFactory.decodeResource(
                        context.resources, AppResourceIds.defaultCover
                    )
                }
                withContext(Dispatchers.Main) {
                    // Identity comparison: if the view was rebound to another MusicBean during the
                    // load, the stale bitmap is dropped.
                    if (itemVBinding.ivCover.tag === data) {
                        itemVBinding.ivCover.setImageBitmap(bitmap)
                    }
                }
            }
            itemVBinding.tvMusicName.text = data.displayTitle
            itemVBinding.tvMusicAuthor.text = data.artistName

            if (data.selected) {
                itemVBinding.btnAdd.setImageResource(AppResourceIds.musicAddedIcon)
            } else {
                itemVBinding.btnAdd.setImageResource(AppResourceIds.musicAddIcon)
            }
            // The listener captures data and position from this bind; notifyItemChanged rebinds
            // the row so its icon is chosen again from data.selected.
            itemVBinding.btnAdd.setOnClickFunction {
                if (data.selected) {
                    ToastUtil.showToastRes(ResourceIds.stringIdAlreadyAdded)
                } else {
                    musicContext?.addMusic(data)
                    notifyItemChanged(position)

                    // Called directly, since a single add does not go through setData.
                    updateAddAllIcon()
                    ToastUtil.showToastRes(ResourceIds.stringIdAddSuccess)
                }
            }
        }
    }
}
