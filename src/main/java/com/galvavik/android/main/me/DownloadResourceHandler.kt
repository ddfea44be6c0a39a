/*
 * Builds the download callback for one ride effect file tied to a PlayRideEvent. Success and
 * failure both mark the event FINISH and report the outcome under fileKey. Only success then
 * launches playRideAnimation in the fragment's lifecycleScope, so that coroutine is cancelled if
 * the fragment is destroyed first.
 */
package com.galvavik.android.main.me

import android.util.Log
import androidx.lifecycle.lifecycleScope
import apm.ApmReporter
import com.galvavik.android.main.me.model.PlayRideEvent
import com.galvavik.android.okhttp.download.DownloadState
import kotlinx.coroutines.launch
import libx.android.okhttp.download.extend.FileDownloadExt
import libx.android.okhttp.download.extend.FileDownloadExtHandler

/**
 * 座驾资源下载回调:结束时把事件置为 FINISH 并上报结果,成功后在 Fragment 生命周期内播放座驾动画。
 */
internal fun ProfileFragment.DownloadResourceHandler(playRideEvent: PlayRideEvent, fileKey: String, path: String?, extDownload: FileDownloadExt): FileDownloadExtHandler =
    object : FileDownloadExtHandler(extDownload) {

        override fun onProgressDownload(requestUrl: String, total: Long, progress: Int) {
            Log.d("updateDownState", "onProgressDownload, $progress")
            // Reaching 100 only logs the target path. The finishing work waits for onSuccessExt.
            if (progress == 100) {
                Log.d(
                    "EffectDownloadSuccess",
                    "total : $total , path:$path , ProfileFragment"
                )//下载的资源位置
            }
        }

        override fun onSuccessExt() {

            playRideEvent.state = DownloadState.FINISH
            Log.d("updateDownState", "onSuccessExt")
            ApmReporter.reportFileAnalysis(fileKey, true)
            this@DownloadResourceHandler.lifecycleScope.launch {
                playRideAnimation(playRideEvent)
            }
        }

        override fun onFailed() {
            // On failure the animation is not played, but the event is still set to FINISH so it
            // does not stay in its earlier state.
            playRideEvent.state = DownloadState.FINISH
            Log.d("updateDownState", "onFailed")
            ApmReporter.reportFileAnalysis(fileKey, false)
        }
    }
