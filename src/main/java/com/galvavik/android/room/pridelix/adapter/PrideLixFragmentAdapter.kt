/*
 * Shows reward models as fixed-size grid cells and downloads a reward's first effect file when a
 * view holder asks for it. The download runs through OkHttpDownloadRequest with unzipping, and its
 * callbacks post to a main-thread handler. That handler maps raw progress to coarse bar steps and
 * writes progress and state back onto the model. When the download finishes, the row is refreshed
 * and an EffectUrlHolder carrying the effect path is posted on the event bus. When it fails, the
 * model is reset to not started.
 */
package com.galvavik.android.room.pridelix.adapter

import com.base.widget.adapter.BaseListAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import app.files.getGiftFilePath
import app.pridelix.EffectUrlHolder
import apm.ApmReporter
import config.ServerConfig
import com.galvavik.android.room.pridelix.viewholder.PrideLixViewHolder
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.databinding.GalvavikFragmentPrideLixRecycleviewItemLayoutBinding
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.room.pridelix.model.RewardModel
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.views.ProgressTrackBar
import libx.android.common.CommonLog
import libx.android.okhttp.download.extend.FileDownloadExt
import libx.android.okhttp.download.extend.FileDownloadExtHandler

/**
 * 幸运时刻奖励列表适配器
 */
class PrideLixFragmentAdapter(context: Context) :
    BaseListAdapter<PrideLixViewHolder, RewardModel>(context) {

    /**
     * Computed on the first bind and reused afterwards; 0 means it has not been measured yet.
     */
    private var itemWidth: Int = 0 // item的宽

    /**
     * Download callbacks hand all bar and adapter updates to this main-looper handler.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Any progress at or above this value counts as a finished download.
     */
    private val completeProgress = 100

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrideLixViewHolder {
        val mBinding = GalvavikFragmentPrideLixRecycleviewItemLayoutBinding.inflate(inflater, parent, false)

        // The holder calls back with its own progress bar and model to start a download for that
        // reward.
        return PrideLixViewHolder(mBinding) { progressBar, item ->
            downloadResource(progressBar, item)
        }
    }

    override fun onBindViewHolder(holder: PrideLixViewHolder, position: Int) {
        if (itemWidth == 0) {
            // Fits three cells across after 48dp of margin. For example, a 1080px-wide screen at
            // 3x density gives (1080 - 144) / 3 = 312px.
            itemWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(48f)) / 3
        }
        val layoutParams = holder.viewBinding.parentView.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = ResourceUtils.dpToPx(90f)

        // The size is applied before the null check, so a position with no model still keeps the
        // cell dimensions.
        val model = getItem(position) ?: return
        holder.bindReward(model)
    }

    /**
     * Shows the rewards of the selected stage.
     */
    fun setRewardDetails(list: List<RewardModel>?) {
        setDataList(list)
    }

    private fun downloadResource(progressBar: ProgressTrackBar, rewardModel: RewardModel){
        // Rewards with null or empty effects skip the download, and only the first effect entry is
        // used.
        rewardModel.effects?.takeIf { it.isNotEmpty() }?.let {
            val localPath = getGiftFilePath(rewardModel.effects?.get(0))
            // An empty first entry returns before any state changes; otherwise the URL is the
            // configured base URL followed by this relative path.
            val path = rewardModel.effects?.get(0)?.takeIf { !TextUtils.isEmpty(it) }?.let {
                ServerConfig.baseUrl + it
            } ?: return
            // The model is marked as downloading before the request starts.
            rewardModel.state = DownloadState.DOWN_ING
            Log.d("downloadResource", "downloadResource: $rewardModel, path:$path, localPath:$localPath")
            // The file is unzipped into the local gift path after it is downloaded.
            val dlExt = FileDownloadExt.Builder(localPath).needUnZipFile(true).build()
            OkHttpDownloadRequest.download(path, object: FileDownloadExtHandler(dlExt){
                override fun onFailed() {
                    Log.d("updateDownState", "onFailed")
                    // On failure, progressStart resets the model to zero progress and NON_START.
                    mainHandler.post {
                        progressStart(progressBar, rewardModel)
                    }
                    // The APM report runs on the callback's own thread, not through the main
                    // handler.
                    ApmReporter.reportFileAnalysis(localPath, false)
                }

                override fun onSuccessExt() {
                    Log.d("updateDownState", "onSuccessExt")
                    mainHandler.post {
                        progressComplete(progressBar, rewardModel)
                    }
                    ApmReporter.reportFileAnalysis(localPath, true)
                }

                override fun onProgressDownload(requestUrl: String, total: Long, progress: Int) {
                    Log.d("updateDownState", "onProgressDownload, $progress")
                    // Raw values 5, 10, 15 and 20 move the bar to 20, 40, 60 and 80; any other
                    // value up to 20 draws nothing.
                    when(progress){
                        5 -> mainHandler.post {
                            progress20(progressBar, rewardModel)
                        }
                        10 -> mainHandler.post {
                            progress40(progressBar, rewardModel)
                        }
                        15 -> mainHandler.post {
                            progress60(progressBar, rewardModel)
                        }
                        20 -> mainHandler.post {
                            progress80(progressBar, rewardModel)
                        }
                    }
                    // Past 20, only multiples of 5 below 100 update the bar, mapped by progressStep;
                    // 100 is left to onSuccessExt. Other values are ignored.
                    if (progress > 20 && progress % 5 == 0) {
                        if (progress == 100) {
                            Log.d("EffectDownloadSuccess", "total : $total , path:$path , PrideLixFragmentAdapter")
                        }
                        if (progress < 100) mainHandler.post {
                            progressStep(progressBar, rewardModel, progress)
                        }
                    }
                }

                private fun progressStart(progressBar: ProgressTrackBar, rewardModel: RewardModel){
                    updateDownloadProgress(progressBar, rewardModel, 0, true)
                }

                private fun progressStep(progressBar: ProgressTrackBar, rewardModel: RewardModel, progress: Int){
                    // Maps raw 25..95 onto 85..99. For example, 50 shows as 90. Finishing is left
                    // to progressComplete from onSuccessExt.
                    updateDownloadProgress(progressBar, rewardModel, 80 + progress / 5, false)
                }

                private fun progress20(progressBar: ProgressTrackBar, rewardModel: RewardModel){
                    updateDownloadProgress(progressBar, rewardModel, 20, false)
                }

                private fun progress40(progressBar: ProgressTrackBar, rewardModel: RewardModel){
                    updateDownloadProgress(progressBar, rewardModel, 40, false)
                }

                private fun progress60(progressBar: ProgressTrackBar, rewardModel: RewardModel){
                    updateDownloadProgress(progressBar, rewardModel, 60, false)
                }

                private fun progress80(progressBar: ProgressTrackBar, rewardModel: RewardModel){
                    updateDownloadProgress(progressBar, rewardModel, 80, false)
                }

                private fun progressComplete(progressBar: ProgressTrackBar, rewardModel: RewardModel){
                    updateDownloadProgress(progressBar, rewardModel, completeProgress, false)
                }
            })
        }
    }

    private fun updateDownloadProgress(progressBar: ProgressTrackBar, goodBean: RewardModel, progress: Int, reset: Boolean) {
        try {
            // Looks the model up by equality in the current list; if no element matches, the
            // update is dropped.
            val index = items.indexOf(goodBean)
            if (index >= 0) {
                // A reset clears progress and state and refreshes the row, without setting the bar
                // directly.
                if (reset) {
                    goodBean.progress = 0
                    goodBean.state = DownloadState.NON_START
                    notifyItemChanged(index)
                } else {
                    goodBean.progress = progress
                    // Only the finishing step notifies the adapter; intermediate steps set only
                    // the state and the bar, with no rebind.
                    if (progress >= completeProgress) {
                        goodBean.state = DownloadState.FINISH
                        notifyItemChanged(index)
                        // Posts the first effect path, or an empty string when there is none.
                        EventBusProxy.post(EffectUrlHolder(goodBean.effects?.get(0)?:""))
                    } else {
                        goodBean.state = DownloadState.DOWN_ING
                    }
                    progressBar.setCurrentProgress(progress)
                    Log.d("updateDownStateProgress", "updateDownStateProgress: $progress")
                }
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

}
