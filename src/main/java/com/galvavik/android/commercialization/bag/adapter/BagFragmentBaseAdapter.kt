/*
 * Lists the goods of one bag type and downloads effect resources for ride items, moving a progress
 * bar while the file arrives. Every position reports the adapter's bagType code, so
 * onCreateViewHolder builds one holder class for the whole list, and clicks reach clickCallback
 * through itemClick. Only RideViewHolder gets downloadResource. The download callbacks post to the
 * main looper, where updateProgress maps the download percentage onto the bar, sets the item's
 * state and progress, and on completion refreshes the row and posts an EffectUrlHolder event.
 */
package com.galvavik.android.commercialization.bag.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import apm.ApmReporter
import com.base.widget.adapter.BaseListAdapter
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.model.BagType
import com.galvavik.android.databinding.GalvavikBagBaseViewholderBinding
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.views.ProgressTrackBar
import config.ServerConfig
import bag.ui.EffectUrlHolder
import app.files.getGiftFilePath
import libx.android.common.CommonLog
import libx.android.okhttp.download.extend.FileDownloadExt
import libx.android.okhttp.download.extend.FileDownloadExtHandler
import bag.viewholder.BagBackgroundViewHolder
import bag.viewholder.BagBubbleViewHolder
import bag.viewholder.BagFrameViewHolder
import bag.viewholder.BagItemViewHolder
import bag.viewholder.MiniCardEffectViewHolder
import bag.viewholder.PrivilegeToolsViewHolder
import bag.viewholder.RideViewHolder
import bag.viewholder.RingViewHolder
import bag.viewholder.BagApproachViewHolder

class BagFragmentBaseAdapter(
    private var context: Context?,
    private var bagType: BagType,
    private var clickCallback: (BagGoodBean) -> Unit,
) :
    BaseListAdapter<BagItemViewHolder, BagGoodBean>(context) {

    /**
     * Every download callback posts through this handler, so progress bar and adapter updates run
     * on the main looper.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The holders report a click before their first bind with null; only a bound item reaches
     * clickCallback.
     */
    private val itemClick: (BagGoodBean?) -> Unit = { it?.let(clickCallback) }
    /**
     * Progress value at which an item counts as finished; updateProgress compares against it.
     */
    private val finishProgress = 100

    override fun getItemViewType(position: Int): Int {
        // The same code is returned for every position, so each adapter instance uses only one
        // holder type.
        return bagType.code;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BagItemViewHolder {
        if (viewType == BagType.FRAME.code) {
            val binding = GalvavikBagBaseViewholderBinding.inflate(inflater, parent, false)
            return BagFrameViewHolder(binding, BagType.FRAME, itemClick)
        } else if (viewType == BagType.APPROACH.code) {
            val binding = GalvavikBagBaseViewholderBinding.inflate(inflater, parent, false)
            return BagApproachViewHolder(binding, BagType.APPROACH, itemClick)
        } else if (viewType == BagType.BACKGROUND.code) {
            val binding = GalvavikBagBaseViewholderBinding.inflate(inflater, parent, false)
            return BagBackgroundViewHolder(binding, BagType.BACKGROUND, itemClick)
        } else if (viewType == BagType.BUBBLE.code) {
            val binding = GalvavikBagBaseViewholderBinding.inflate(inflater, parent, false)
            return BagBubbleViewHolder(binding, BagType.BUBBLE, itemClick)
        } else if (viewType == BagType.RIDE.code) {
            val binding = GalvavikBagBaseViewholderBinding.inflate(inflater, parent, false)
            return RideViewHolder(binding, BagType.RIDE, itemClick, ::downloadResource)
        } else if (viewType == BagType.RING.code) {
            val binding = GalvavikBagBaseViewholderBinding.inflate(inflater, parent, false)
            return RingViewHolder(binding, BagType.RING, itemClick)
        } else if (viewType == BagType.MINI_CARD_EFFECT.code) {
            val binding = GalvavikBagBaseViewholderBinding.inflate(inflater, parent, false)
            return MiniCardEffectViewHolder(binding, BagType.MINI_CARD_EFFECT, itemClick)
        } else if (viewType == BagType.PRIVILEGE_TOOLS.code) {
            val binding = GalvavikBagBaseViewholderBinding.inflate(inflater, parent, false)
            return PrivilegeToolsViewHolder(binding, BagType.PRIVILEGE_TOOLS, itemClick)
        }
        // Any code not matched above falls back to a frame holder.
        val binding = GalvavikBagBaseViewholderBinding.inflate(inflater, parent, false)
        return BagFrameViewHolder(binding, BagType.FRAME, itemClick)
    }

    override fun onBindViewHolder(holder: BagItemViewHolder, position: Int) {
        // Positions with no item leave the holder unbound.
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    /**
     * 下载文件
     */
    private fun downloadResource(
        progressBar: ProgressTrackBar, goodBean: BagGoodBean
    ) {
        // A null or empty effect list starts no download; only the first entry is used below.
        if (goodBean.effect.isNullOrEmpty()) return
        val localPath = getGiftFilePath(goodBean.effect?.get(0))
        // A blank first entry also ends here, before the state changes; otherwise the entry is
        // appended to ServerConfig.baseUrl to form the URL.
        val path = goodBean.effect?.get(0)?.let { p1 ->
            if (!TextUtils.isEmpty(p1)) {
                ServerConfig.baseUrl + p1
            } else null
        } ?: return
        // Marked as downloading before the request is issued; onFailed later resets it to
        // NON_START.
        goodBean.state = DownloadState.DOWN_ING
        Log.d(
            "downloadResource", "downloadResource: $goodBean" +
                    ", path:$path" + ", localPath:$localPath"
        )
        // The file is saved to localPath and unzipped after it downloads, and ApmReporter gets the
        // outcome on both failure and success.
        OkHttpDownloadRequest.download(
            path, object :
                FileDownloadExtHandler(
                    FileDownloadExt.Builder(
                        localPath
                    ).needUnZipFile(true).build()
                ) {
                override fun onFailed() {
                    Log.d("updateDownState", "onFailed")
                    // On failure the item goes back to progress 0 instead of leaving the bar where
                    // it stopped.
                    handler.post { postProgress0(progressBar, goodBean) }
                    ApmReporter.reportFileAnalysis(localPath, false)
                }

                override fun onSuccessExt() {
                    Log.d("updateDownState", "onSuccessExt")
                    handler.post { postFinish(progressBar, goodBean) }
                    ApmReporter.reportFileAnalysis(localPath, true)
                }

                override fun onProgressDownload(
                    requestUrl: String,
                    total: Long,
                    progress: Int
                ) {
                    Log.d("updateDownState", "onProgressDownload, $progress")
                    // The first four steps of 5 map onto 20, 40, 60 and 80 on the bar, so early on
                    // the bar moves four times faster than the download; for example, 10 shows as
                    // 40.
                    when (progress) {
                        5 -> handler.post { postProgress20(progressBar, goodBean) }
                        10 -> handler.post { postProgress40(progressBar, goodBean) }
                        15 -> handler.post { postProgress60(progressBar, goodBean) }
                        20 -> handler.post { postProgress80(progressBar, goodBean) }
                    }
                    // Above 20, only multiples of 5 below 100 are posted. For example, 25 shows as
                    // 85 and 50 as 90; 100 is left to onSuccessExt.
                    if (progress > 20 && progress % 5 == 0) {
                        if (progress == 100) {
                            Log.d(
                                "EffectDownloadSuccess",
                                "total : $total , path:$path , BagFragmentBaseAdapter"
                            )
                        }
                        if (progress < 100) handler.post { postScaledProgress(progressBar, goodBean, progress) }
                    }
                }

                // Each helper fixes the bar value for one stage; only the failure helper passes
                // reset.
                private fun postProgress0(bar: ProgressTrackBar, bean: BagGoodBean) = updateProgress(bar, bean, 0, true)
                private fun postProgress20(bar: ProgressTrackBar, bean: BagGoodBean) = updateProgress(bar, bean, 20, false)
                private fun postProgress40(bar: ProgressTrackBar, bean: BagGoodBean) = updateProgress(bar, bean, 40, false)
                private fun postProgress60(bar: ProgressTrackBar, bean: BagGoodBean) = updateProgress(bar, bean, 60, false)
                private fun postProgress80(bar: ProgressTrackBar, bean: BagGoodBean) = updateProgress(bar, bean, 80, false)
                // 80 + downloadProgress / 5 maps 25..95 onto 85..99. Finishing is left to
                // postFinish from onSuccessExt.
                private fun postScaledProgress(bar: ProgressTrackBar, bean: BagGoodBean, downloadProgress: Int) =
                    updateProgress(bar, bean, 80 + downloadProgress / 5, false)
                private fun postFinish(bar: ProgressTrackBar, bean: BagGoodBean) =
                    updateProgress(bar, bean, finishProgress, false)
            }
        )
    }

    /**
     * Applies a bar value to one item on the main thread. The item is found with indexOf in the
     * current items, so nothing changes if the list no longer holds an equal bean. Reset sets
     * progress to zero and the state to NON_START and rebinds the row, without touching the bar.
     * Otherwise the value is stored. At 100 or more the state becomes FINISH, the row rebinds and
     * an EffectUrlHolder carrying the first effect, or an empty string, is posted. Below 100 the
     * state stays DOWN_ING and only the bar moves.
     */
    private fun updateProgress(
        progressBar: ProgressTrackBar,
        goodBean: BagGoodBean,
        progress: Int,
        reset: Boolean
    ) {
        try {
            val index = items.indexOf(goodBean)
            if (index >= 0) {
                if (reset) {
                    goodBean.progress = 0
                    goodBean.state = DownloadState.NON_START
                    notifyItemChanged(index)
                }else{
                    goodBean.progress = progress
                    if (progress >= finishProgress) {
                        goodBean.state = DownloadState.FINISH
                        //提示更新
                        notifyItemChanged(index)
                        EventBusProxy.post(
                            EffectUrlHolder(
                                goodBean.effect?.get(0) ?: ""
                            )
                        )
                    } else
                        goodBean.state = DownloadState.DOWN_ING

                    // The bar is set on every non-reset call, including the finishing one.
                    progressBar.setCurrentProgress(progress)
                }
            }
        } catch (t: Throwable) {
            // Any error during the update is logged and swallowed, so it does not escape the
            // posted runnable.
            CommonLog.e("safeThrowable", t)
        }
    }

}
