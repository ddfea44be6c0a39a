/*
 * Shows vehicle items in a three-column grid where each cell can download, unzip and then play its
 * effect file. Download state and progress are stored on each VehicleItemBean, not on the views.
 * Download callbacks post onto the main handler. These update the bean and call notifyItemChanged,
 * and bindItem then redraws the cell from the stored state and progress. A finished download, or a
 * tap on an already finished item, posts a PlayEvent carrying the effect's path. If the effect
 * file is already on disk at bind time, the item is marked finished without downloading.
 */
package com.galvavik.android.setting.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikItemGloryRideWallBinding
import com.galvavik.android.login.model.VehicleItemBean
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.sys.BusUtils
import com.galvavik.android.views.ProgressTrackBar

import downloadpath.DownloadPathResolver

import downloadstat.DownloadResultReporter

import com.base.image.loader.ImageLoader

import libx.android.common.CommonLog
import libx.android.common.isFileExists
import libx.android.okhttp.download.extend.FileDownloadExt
import libx.android.okhttp.download.extend.FileDownloadExtHandler

import filepath.FilePathHelper

import event.PlayEvent

/**
 * clickCallback receives the item and the tapped root view; when it is null, taps on the cell do
 * nothing.
 */
class RideWallAdapter(
    context: Context,
    list: List<VehicleItemBean>?,
    val clickCallback: ((data: VehicleItemBean, view: View) -> Unit)?,
) : BindingAdapter<GalvavikItemGloryRideWallBinding, VehicleItemBean>(context, list) {

    /**
     * Scale used by the progress bar; an update reaching this value marks the item finished.
     */
    private val maxProgress = 100
    /**
     * Callbacks are posted here, so model changes and notifyItemChanged run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The row is found with indexOf, so an item no longer in the list is silently skipped; reset
     * puts it back to NON_START with 0 progress, which lets a later play tap start the download
     * again.
     */
    private fun updateProgress(
        progressBar: ProgressTrackBar,
        modelName: VehicleItemBean,
        progress: Int,
        reset: Boolean,
    ) {
        try {
            val index = mList.indexOf(modelName)
            if (index >= 0) {
                if (reset) {
                    modelName.apply {
                        this.progress = 0
                        state = DownloadState.NON_START
                    }
                    notifyItemChanged(index)
                } else {
                    modelName.progress = progress
                    // Reaching 100 also posts a PlayEvent with the first effect path, or an empty
                    // path when effect is null, so playback starts right after the download.
                    if (progress >= maxProgress) {
                        modelName.state = DownloadState.FINISH
                        notifyItemChanged(index)
                        val path = modelName.effect?.get(0).orEmpty()
                        BusUtils.post(PlayEvent(path))
                    } else {
                        // The row is rebound, which draws the stored progress.
                        modelName.state = DownloadState.DOWN_ING
                        notifyItemChanged(index)
                    }
                }
            }
        } catch (e: Throwable) {
            // Any exception while updating is logged and swallowed instead of being rethrown on
            // the main thread.
            CommonLog.e("safeThrowable", e)
        }
    }

    /**
     * Does nothing when there is no effect. Otherwise the state is set to DOWN_ING before the
     * request, so further play taps are ignored, although the cell is only redrawn once the first
     * callback arrives.
     */
    private fun downloadResource(progressBar: ProgressTrackBar, modelName: VehicleItemBean) {
        if (modelName.effect.isNullOrEmpty()) {
            return
        }
        modelName.apply {
            state = DownloadState.DOWN_ING
        }

        // Only the first effect entry is fetched; the same relative path is resolved locally and
        // appended to the base URL remotely.
        val localPath = FilePathHelper.localPathOf(modelName.effect!![0])
        val path = DownloadPathResolver.baseUrl() + modelName.effect!![0]

        Log.d("downloadResource", "downloadResource: $modelName, path:$path, localPath:$localPath")

        // The fetched archive is unzipped at the local path.
        val extData = FileDownloadExt.Builder(localPath).needUnZipFile(true).build()
        OkHttpDownloadRequest.download(
            path,
            object : FileDownloadExtHandler(extData) {
                // On failure the item returns to its not-started state and the result is reported
                // as failed.
                override fun onFailed() {
                    Log.d("updateDownState", "onFailed")
                    mainHandler.post {
                        updateProgress(progressBar, modelName, 0, true)
                    }
                    DownloadResultReporter.report(
                        localPath,
                        false
                    )
                }

                // Progress values outside the listed steps, such as 7 or 23, post no update, so
                // the bar stays where it was.
                override fun onProgressDownload(requestUrl: String, length: Long, progress: Int) {
                    Log.d("updateDownState", "onProgressDownload, $progress")
                    // Download progress 5/10/15/20 shows as 20/40/60/80; beyond that every 5% adds 1 up to 100
                    when (progress) {
                        5 -> {
                            mainHandler.post {
                                updateProgress(progressBar, modelName, 20, false)
                            }
                        }
                        10 -> {
                            mainHandler.post {
                                updateProgress(progressBar, modelName, 40, false)
                            }
                        }
                        15 -> {
                            mainHandler.post {
                                updateProgress(progressBar, modelName, 60, false)
                            }
                        }
                        20 -> {
                            mainHandler.post {
                                updateProgress(progressBar, modelName, 80, false)
                            }
                        }
                    }
                    // Only multiples of 5 above 20 count here: 25 shows 85, 50 shows 90; the 100
                    // step is left to completion.
                    if (progress > 20 && progress < 100 && progress % 5 == 0) {
                        mainHandler.post {
                            // For example, 95 gives 80 + 19 = 99, so the bar only reaches 100
                            // through onSuccessExt.
                            val actualProgress = 80 + (progress / 5)
                            updateProgress(progressBar, modelName, actualProgress, false)
                        }
                    }
                }

                // Forces maxProgress, which marks the item FINISH once the files are unzipped.
                override fun onSuccessExt() {
                    Log.d("updateDownState", "onSuccessExt")
                    mainHandler.post { updateProgress(progressBar, modelName, maxProgress, false) }
                    // The report is keyed by the local path, matching the failure report.
                    DownloadResultReporter.report(localPath, true)
                }
            })
    }

    public override fun bindItem(
        itemVBinding: GalvavikItemGloryRideWallBinding,
        data: VehicleItemBean,
        position: Int,
    ) {
        // Screen width minus 56dp is split into three columns; for example, a 1080px screen at 3x
        // density gives (1080 - 168) / 3 = 304px.
        val itemW = (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(56f)) / 3
        val layoutParams =
            FrameLayout.LayoutParams(itemW, ResourceUtils.dpToPx(134f))

        layoutParams.topMargin = ResourceUtils.dpToPx(16f)
        layoutParams.marginStart = ResourceUtils.dpToPx(6f)
        layoutParams.marginEnd = ResourceUtils.dpToPx(6f)
        itemVBinding.contentView.layoutParams =
            layoutParams
        (itemVBinding.ivCoin.layoutParams as? ConstraintLayout.LayoutParams)?.height =
            ResourceUtils.dpToPx(72f)
        (itemVBinding.ivCoin.layoutParams as? ConstraintLayout.LayoutParams)?.width =
            ResourceUtils.dpToPx(72f)
        (itemVBinding.tvName.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
            ResourceUtils.dpToPx(12f)

        itemVBinding.tvName.setTextColor(ResourceUtils.resourceColor(2131100983))

        itemVBinding.tvName.text = data.name

        // The first icon id is loaded into the coin image.
        ImageLoader.loadFid(data.icon[0], itemVBinding.ivCoin)

        // The in-use tag shows only when status is 1.
        itemVBinding.tagInUse.visibility = if (data.status == 1) View.VISIBLE else View.GONE

        itemVBinding.root.setClickAction {
            clickCallback?.invoke(data, it)
        }

        // If the effect file already exists, the item is marked FINISH here, so a cell downloaded
        // in an earlier session plays directly.
        FilePathHelper.localPathOf(data.effect?.getOrNull(0)).run {
            if (isFileExists(this)) {
                data.state = DownloadState.FINISH
            }
        }

        itemVBinding.progressBar.setMaxProgress(maxProgress)
        itemVBinding.progressBarParent.visibility = View.VISIBLE

        // Taps while the state is DOWN_ING fall through both branches, so a running download is
        // never started twice.
        itemVBinding.playImageView.setClickAction {
            if (data.state == DownloadState.FINISH) {
                val videoPath = data.effect?.get(0).orEmpty()
                BusUtils.post(PlayEvent(videoPath))
            } else if (data.state == DownloadState.NON_START || data.state == null) {
                data.effect?.apply {
                    if (isNotEmpty()) {
                        downloadResource(itemVBinding.progressBar, data)
                    }
                }
            }
        }

        itemVBinding.progressBar.visibility = View.VISIBLE
        // A download in progress redraws its stored progress, a finished one hides the bar, and
        // any other state shows 0.
        if (data.state == DownloadState.DOWN_ING) {
            itemVBinding.progressBar.setCurrentProgress(data.progress)
        } else if (data.state == DownloadState.FINISH) {
            itemVBinding.progressBar.visibility = View.GONE
        } else {
            itemVBinding.progressBar.setCurrentProgress(0)
        }
    }

}
