/*
 * Binds ride items into a three-column grid of cells, each with an icon, a name, an in-use tag and
 * a play button that either plays an effect already on disk or downloads it first. Each item's
 * download state and progress are stored on the VehicleItemBean itself. bindItem redraws only from
 * the bean, and the download callbacks only change the bean and call notifyItemChanged through
 * updateProgress. A finished download, or play on a finished item, posts the effect path on the
 * event bus as an EffectUrlHolder.
 */
package app.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.files.getGiftFilePath
import app.store.event.EffectUrlHolder
import apm.ApmReporter
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemGloryRideWallBinding
import com.galvavik.android.login.model.VehicleItemBean
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.views.ProgressTrackBar
import config.ServerConfig
import libx.android.common.CommonLog
import libx.android.common.isFileExists
import libx.android.okhttp.download.extend.FileDownloadExt
import libx.android.okhttp.download.extend.FileDownloadExtHandler

class GloryRideWallAdapter(context: Context, list: List<VehicleItemBean>?, private val callBack: ((bean: VehicleItemBean, view: View) -> Unit)?):
    BindingAdapter<GalvavikItemGloryRideWallBinding, VehicleItemBean>(context, list) {

    /**
     * Serves both as the progress bar's maximum and as the value at which updateProgress marks an
     * item FINISH.
     */
    private val finishProgress = 100

    /**
     * Download callbacks post through this handler, so bean updates and notifyItemChanged run on
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Sizes are recomputed on every bind, and the visible download state is read back from the
     * bean, so rebinding after any progress change redraws the row.
     */
    override fun bindItem(itemVBinding: GalvavikItemGloryRideWallBinding, data: VehicleItemBean, position: Int) {
        itemVBinding.apply {
            // 获取屏幕宽度
            val screenWidth = ResourceUtils.getScreenWidth()
            // 计算单个元素宽度 = (屏幕宽度-横向总间距)/每行总个数
            val itemWidth = (screenWidth - ResourceUtils.dp(56f)) / 3
            // For example, with a 1080 px screen where 56 dp converts to 168 px, each cell is
            // (1080 - 168) / 3 = 304 px wide.
            val layoutParams = FrameLayout.LayoutParams(itemWidth, ResourceUtils.dp(134f)).apply {
                topMargin = ResourceUtils.dp(16f)
                marginStart = ResourceUtils.dp(6f)
                marginEnd = ResourceUtils.dp(6f)
            }

            contentView.layoutParams = layoutParams
            (ivCoin.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.height = ResourceUtils.dp(72F)
            }
            (ivCoin.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.width = ResourceUtils.dp(72F)
            }
            (tvName.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.topMargin = ResourceUtils.dp(12F)
            }

            tvName.setTextColor(ResourceUtils.color(StringIds.stringIdUpperA))
            tvName.text = data.name
            PictureLoader.loadImage(data.icon[0], ivCoin)
            tagInUse.visibility = if (data.status == 1) View.VISIBLE else View.GONE

            root.setOnClickFunction { view ->
                callBack?.invoke(data, view)
            }
            var uri = data.effect?.firstOrNull()
            // The first effect entry names both the local file and the download. If that file
            // already exists, the item counts as downloaded even if its stored state says
            // otherwise.
            if (isFileExists(getGiftFilePath(uri))) {
                data.state = DownloadState.FINISH
            }

            progressBar.setMaxProgress(finishProgress)
            progressBarParent.visibility = View.VISIBLE

            // Play acts on FINISH by posting the effect path, and on NON_START or no state by
            // starting a download. A click while DOWN_ING does nothing, so repeated clicks during
            // a download don't start another.
            playImageView.setOnClickFunction { view ->
                if (data.state == DownloadState.FINISH) {
                    uri = data.effect?.firstOrNull() ?: ""
                    EventBusProxy.post(EffectUrlHolder(uri))
                } else if (data.state == DownloadState.NON_START || data.state == null) {
                    if (data.effect.isNullOrEmpty()) {
                        return@setOnClickFunction
                    }
                    downloadResource(progressBar, data)
                }
            }
            progressBar.visibility = View.VISIBLE
            // DOWN_ING redraws the stored progress, FINISH hides the bar, and NON_START or a
            // missing state shows zero.
            if (data.state == DownloadState.DOWN_ING) {
                progressBar.setCurrentProgress(data.progress)
            } else if (data.state == DownloadState.FINISH) {
                progressBar.visibility = View.GONE
            } else {
                progressBar.setCurrentProgress(0)
            }
        }
    }

    /**
     * 更新进度条信息
     */
    private fun updateProgress(progressBar: ProgressTrackBar, bean: VehicleItemBean, progress: Int, isFail: Boolean) {
        try {
            // The bean is located by indexOf in the current items. If the list no longer holds it,
            // the update is dropped and the bean is left unchanged.
            val index = items.indexOf(bean)
            if (index >= 0) {
                // Failure resets the bean to NON_START at 0, so the play button can start a fresh
                // download.
                if (isFail) {
                    bean.progress = 0
                    bean.state = DownloadState.NON_START
                    notifyItemChanged(index)
                } else {
                    bean.progress = progress
                    if (progress >= finishProgress) {
                        bean.state = DownloadState.FINISH
                        notifyItemChanged(index)
                        // Reaching completion also posts the effect path, so a finished download
                        // plays without another click.
                        var uri = bean.effect?.get(0) ?: ""
                        EventBusProxy.post(EffectUrlHolder(uri))
                    } else {
                        // Intermediate steps rebind the row, which draws the stored progress.
                        bean.state = DownloadState.DOWN_ING
                        notifyItemChanged(index)
                    }
                }
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    /**
     * 下载特效资源
     */
    private fun downloadResource(progressBar: ProgressTrackBar, bean: VehicleItemBean) {
        var effects = bean.effect
        if (effects.isNullOrEmpty()) return
        // An absent list or an empty first path returns before the state changes, leaving the bean
        // as it was.
        if (TextUtils.isEmpty(effects[0])) return
        // The item is marked DOWN_ING before the request, so the play click handler ignores
        // further clicks. The row is not rebound until the first progress callback arrives.
        bean.state = DownloadState.DOWN_ING
        val localPath = getGiftFilePath(effects[0])
        // Effect entries are paths relative to ServerConfig.baseUrl, and the same entry maps to
        // the local file through getGiftFilePath.
        val url = ServerConfig.baseUrl + effects[0]
        Log.d("downloadResource", "downloadResource: $bean, path:$url, localPath:$localPath")
        OkHttpDownloadRequest.download(url, object : FileDownloadExtHandler(FileDownloadExt.Builder(localPath).needUnZipFile(true).build()) {

            private fun setProgress20() {
                updateProgress(progressBar, bean, 20, false)
            }

            private fun setProgress40() {
                updateProgress(progressBar, bean, 40, false)
            }

            private fun setProgress60() {
                updateProgress(progressBar, bean, 60, false)
            }

            private fun setProgress80() {
                updateProgress(progressBar, bean, 80, false)
            }

            // Maps raw progress above 20 onto 84–99. For example, raw 25 gives 80 + 25 / 5 = 85,
            // and raw 95 gives 99.
            private fun setProgressAbove80(progress: Int) {
                updateProgress(progressBar, bean, 80 + progress / 5, false)
            }

            private fun setProgressComplete() {
                updateProgress(progressBar, bean, finishProgress , false)
            }

            private fun resetProgress() {
                updateProgress(progressBar, bean, 0, true)
            }

            override fun onFailed() {
                Log.d("updateDownState", "onFailed")
                mainHandler.post {
                    resetProgress()
                }
                ApmReporter.reportFileAnalysis(localPath, false)
            }

            override fun onProgressDownload(requestUrl: String, total: Long, progress: Int) {
                Log.d("updateDownState", "onProgressDownload, $progress")
                // The first fifth of raw progress is stretched over most of the bar: raw 5, 10, 15
                // and 20 show as 20, 40, 60 and 80. Any other raw value up to 20 updates nothing.
                when (progress) {
                    5 -> {
                        mainHandler.post {
                            setProgress20()
                        }
                    }
                    10 -> {
                        mainHandler.post {
                            setProgress40()
                        }
                    }
                    15 -> {
                        mainHandler.post {
                            setProgress60()
                        }
                    }
                    20 -> {
                        mainHandler.post {
                            setProgress80()
                        }
                    }
                }
                // Beyond 20, only multiples of 5 are shown, as 80 + progress / 5. For example, 50
                // → 90; the 100 step is left to completion.
                if (progress > 20 && progress % 5 == 0) {
                    if (progress == 100) {
                        Log.d("EffectDownloadSuccess", "total : $total , path:$url , RideWallAdapter")
                    } else {
                        mainHandler.post {
                            setProgressAbove80(progress)
                        }
                    }
                }
            }

            override fun onSuccessExt() {
                Log.d("updateDownState", "onSuccessExt")
                // Completion forces 100, which marks FINISH.
                mainHandler.post {
                    setProgressComplete()
                }
                ApmReporter.reportFileAnalysis(localPath, true)
            }
        })
    }
}
