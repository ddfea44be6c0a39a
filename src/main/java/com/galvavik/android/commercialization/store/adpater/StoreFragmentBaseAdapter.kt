/*
 * Drives a store item list in which every row uses one holder kind, picked by the adapter's
 * StoreType, and passes clicks on bound items to the caller. Ride holders can ask the adapter to
 * download an item's first effect file. Download callbacks post to the main thread, where
 * updateProgressState finds the item in the list, stores its progress and DownloadState, and
 * rebinds that row. Completion also posts an EffectUrlHolder event, and failure puts the item back
 * to not started.
 */
package com.galvavik.android.commercialization.store.adpater

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import app.files.getGiftFilePath
import app.store.event.EffectUrlHolder
import app.store.holder.ApproachViewHolder
import app.store.holder.BackgroundViewHolder
import app.store.holder.BaseViewHolder
import app.store.holder.BubbleViewHolder
import app.store.holder.FrameViewHolder
import app.store.holder.MiniCardEffectViewHolder
import app.store.holder.PrivilegeToolsViewHolder
import app.store.holder.StoreRideViewHolder
import app.store.holder.StoreRingViewHolder
import apm.ApmReporter
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.databinding.GalvavikStoreBaseViewholderBinding
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.views.ProgressTrackBar
import config.ServerConfig
import libx.android.common.CommonLog
import libx.android.okhttp.download.extend.FileDownloadExt
import libx.android.okhttp.download.extend.FileDownloadExtHandler
import com.base.widget.adapter.BaseListAdapter

class StoreFragmentBaseAdapter(private val context: Context?,
                               private var storeType: StoreType,
                               private var storeItemClickCallBack: (StoreGoodBean) -> Unit) :
    BaseListAdapter<BaseViewHolder, StoreGoodBean>(context) {
    /**
     * Handler on the main looper, shared by every download started from this adapter, so bar and
     * list updates leave the download callbacks' thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The holders report a click before their first bind with null; only a bound item reaches
     * storeItemClickCallBack.
     */
    private val itemClick: (StoreGoodBean?) -> Unit = { it?.let(storeItemClickCallBack) }
    /**
     * The progress value that counts as done: only a value at or above it sets FINISH; anything
     * lower keeps DOWN_ING.
     */
    private val finishProgress = 100

    /**
     * The view type depends on the adapter, not on the position, so one adapter instance only ever
     * creates one holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return storeType.code
    }

    /**
     * A position with no item leaves the recycled holder showing whatever it bound last.
     */
    override fun onBindViewHolder(holder: app.store.holder.BaseViewHolder, position: Int) {
        val storeGoodBean = getItem(position) ?: return
        holder.bind(storeGoodBean)
    }

    /**
     * The StoreType passed to each holder is the constant for its branch, not the adapter field,
     * so the two agree only through getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): app.store.holder.BaseViewHolder {
        return when (viewType) {
            StoreType.FRAME.code -> {
                FrameViewHolder(
                    GalvavikStoreBaseViewholderBinding.inflate(
                        layoutInflater, parent, false
                    ),
                    StoreType.FRAME, itemClick
                )
            }

            StoreType.APPROACH.code -> {
                ApproachViewHolder(
                    GalvavikStoreBaseViewholderBinding.inflate(
                        layoutInflater, parent, false
                    ),
                    StoreType.APPROACH, itemClick
                )
            }

            StoreType.BACKGROUND.code -> {
                BackgroundViewHolder(
                    GalvavikStoreBaseViewholderBinding.inflate(
                        layoutInflater, parent, false
                    ),
                    StoreType.BACKGROUND, itemClick
                )
            }

            StoreType.BUBBLE.code -> {
                BubbleViewHolder(
                    GalvavikStoreBaseViewholderBinding.inflate(
                        layoutInflater, parent, false
                    ),
                    StoreType.BUBBLE, itemClick
                )
            }

            // Only the ride holder gets a download callback; the other holder kinds never reach
            // downloadResource.
            StoreType.RIDE.code -> {
                StoreRideViewHolder(
                    GalvavikStoreBaseViewholderBinding.inflate(
                        layoutInflater, parent, false
                    ),
                    StoreType.RIDE, itemClick
                ) { progressBar, goodBean -> downloadResource(progressBar, goodBean) }
            }

            StoreType.RING.code -> {
                StoreRingViewHolder(
                    GalvavikStoreBaseViewholderBinding.inflate(
                        layoutInflater, parent, false
                    ),
                    StoreType.RING, itemClick
                )
            }

            StoreType.PRIVILEGE_TOOLS.code -> {
                PrivilegeToolsViewHolder(
                    GalvavikStoreBaseViewholderBinding.inflate(
                        layoutInflater, parent, false
                    ),
                    StoreType.PRIVILEGE_TOOLS, itemClick
                )
            }

            StoreType.MINI_CARD_EFFECT.code -> {
                MiniCardEffectViewHolder(
                    GalvavikStoreBaseViewholderBinding.inflate(
                        layoutInflater, parent, false
                    ),
                    StoreType.MINI_CARD_EFFECT, itemClick
                )
            }

            else -> {
                // An unmatched view type code falls back to the frame holder.
                FrameViewHolder(
                    GalvavikStoreBaseViewholderBinding.inflate(
                        layoutInflater, parent, false
                    ),
                    StoreType.FRAME, itemClick
                )
            }

        }
    }

    private fun downloadResource(bar: ProgressTrackBar, bean: StoreGoodBean) {
        // A null or empty effect list skips the download and leaves the item's state as it was.
        if (!bean.effect.isNullOrEmpty()) {
            val localPath = getGiftFilePath(bean.effect?.get(0))
            val path = bean.effect?.get(0)
            // An empty first path returns before the state is touched, so the row keeps its old
            // look.
            if (TextUtils.isEmpty(path)) {
                return
            }
            // The state is set before the request starts, so a rebind during the request already
            // shows the item as downloading.
            bean.state = DownloadState.DOWN_ING
            // The request URL is the server base URL with the effect path appended unchanged,
            // while localPath is built from that same path.
            val downUrl = ServerConfig.baseUrl + path
            Log.d("downloadResource", "downloadResource: $bean, path:$downUrl, localPath:$localPath")
            // The extension handler is told to unzip the downloaded file, so the effect is
            // unpacked under localPath.
            OkHttpDownloadRequest.download(downUrl, object : FileDownloadExtHandler(
                FileDownloadExt.Builder(localPath).needUnZipFile(true).build()
            ) {
                // Each of these steps fills 20 points of the bar: raw progress 5 shows 20, 10
                // shows 40, 15 shows 60 and 20 shows 80.
                private fun markProgress20() = updateProgressState(bar, bean, 20, false)
                private fun markProgress40() = updateProgressState(bar, bean, 40, false)
                private fun markProgress60() = updateProgressState(bar, bean, 60, false)
                private fun markProgress80() = updateProgressState(bar, bean, 80, false)
                // Maps raw progress above 20 onto 80–99, for example 25 → 85, 50 → 90 and 100 →
                // 99; only onSuccessExt reaches 100.
                private fun markProgressMapped(progress: Int) = updateProgressState(bar, bean, minOf(progress / 5 + 80, finishProgress - 1), false)
                private fun markComplete() = updateProgressState(bar, bean, finishProgress, false)
                // Failure goes through the reset branch, which ignores the progress argument and
                // sets 0 and NON_START.
                private fun resetDownload() = updateProgressState(bar, bean, 0, true)

                // The first 20% of the download fills the bar up to 80, the rest is mapped onto 80-100.
                override fun onProgressDownload(requestUrl: String, total: Long, progress: Int) {
                    Log.d("updateDownState", "onProgressDownload, $progress")
                    // Only multiples of 5 move the bar. Each update is posted to the main looper
                    // so the adapter is only touched on the main thread.
                    when (progress) {
                        5 -> mainHandler.post { markProgress20() }
                        10 -> mainHandler.post { markProgress40() }
                        15 -> mainHandler.post { markProgress60() }
                        20 -> mainHandler.post { markProgress80() }
                    }
                    // Raw values that are not multiples of 5, for example 23, change nothing.
                    if (progress > 20 && progress % 5 == 0) {
                        // At 100 the mapped value stays below finishProgress, so FINISH is only
                        // marked in onSuccessExt.
                        if (progress == 100) {
                            Log.d(
                                "EffectDownloadSuccess",
                                "total : $total , path:$downUrl , StoreFragmentBaseAdapter"
                            )
                        }
                        mainHandler.post { markProgressMapped(progress) }
                    }
                }

                override fun onSuccessExt() {
                    Log.d("updateDownState", "onSuccessExt")
                    mainHandler.post { markComplete() }
                    // The success report runs at once on the callback thread, while the bar change
                    // waits in the main-thread queue.
                    ApmReporter.reportFileAnalysis(localPath, true)
                }

                override fun onFailed() {
                    Log.d("updateDownState", "onFailed")
                    mainHandler.post { resetDownload() }
                    // A failed download is reported with the same local path as a successful one,
                    // only the flag differs.
                    ApmReporter.reportFileAnalysis(localPath, false)
                }
            })
        }
    }

    private fun updateProgressState(progressBar: ProgressTrackBar,
                                    goodBean: StoreGoodBean,
                                    progress: Int, reset: Boolean) {
        try {
            // The item is found with indexOf, so equality decides the match; once the list no
            // longer holds it, for example after new data, the update is dropped and the bean is
            // left as it was.
            val index = items.indexOf(goodBean)
            if (index >= 0) {
                if (reset) {
                    goodBean.progress = 0
                    goodBean.state = DownloadState.NON_START
                    notifyItemChanged(index)
                } else {
                    goodBean.progress = progress
                    // Any value of 100 or more is treated as finished, whatever progress was
                    // passed.
                    if (progress >= finishProgress) {
                        goodBean.state = DownloadState.FINISH
                        notifyItemChanged(index)
                        // A null effect list posts an empty URL.
                        val effectGoodUrl = goodBean.effect?.get(0).orEmpty()
                        EventBusProxy.post(EffectUrlHolder(effectGoodUrl))
                    } else {
                        // Intermediate steps rebind the row, which draws the stored progress.
                        goodBean.state = DownloadState.DOWN_ING
                        notifyItemChanged(index)
                    }
                }
            }
        } catch (e: Throwable) {
            // Any exception is logged and swallowed, so bean fields written before it stay changed
            // and the row may not be rebound.
            CommonLog.e("safeThrowable", e)
        }
    }
}
