/*
 * Fetches a gift effect archive from ServerConfig.baseUrl plus the effect name, saves it to the
 * gift file path and unzips it there. The callback runs once the files exist, either right away
 * when already present or after a successful download. A shared map keyed by effect name drops
 * repeat requests while one is in flight. The key is removed on success, on failure or when the
 * file already exists, which lets a later call try again.
 */
package com.galvavik.android.main.gift.effect

import android.text.TextUtils
import app.files.getGiftFilePath
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.sys.AppLog
import apm.ApmReporter
import config.ServerConfig
import libx.android.common.isFileExists
import libx.android.okhttp.download.extend.FileDownloadExt
import libx.android.okhttp.download.extend.FileDownloadExtHandler

object EffectDownloader {
    /**
     * Only the presence of a key matters; the Boolean value is never read.
     */
    private val downloading = mutableMapOf<String, Boolean>()

    fun download(effect: String, callback: Runnable?) {
        val isDownloading = downloading.containsKey(effect)
        if (isDownloading) {
            return
        }
        // The mark is set before the empty-name check, so an empty name stays in the map and later
        // empty calls return at the first check.
        downloading[effect] = true
        if (TextUtils.isEmpty(effect)) {
            return
        }
        if (!isFileExists(getGiftFilePath(effect))) {
            val localPath = getGiftFilePath(effect)
            val url = ServerConfig.baseUrl + effect
            log("start download Gift: $effect, path:$url, localPath:$localPath")
            OkHttpDownloadRequest.download(
                url,
                DownloadHandler(
                    localPath = localPath,
                    callback = callback,
                    effect = effect,
                    ext = FileDownloadExt.Builder(localPath).needUnZipFile(true).build()
                )
            )
        } else {
            downloading.remove(effect)
            callback?.run()
        }
    }

    fun log(msg: String) {
        AppLog.infoWithTag("EffectDownloader", msg)
    }

    private class DownloadHandler(
        private val localPath: String,
        private val callback: Runnable?,
        private val effect: String,
        ext: FileDownloadExt
    ) : FileDownloadExtHandler(ext) {
        /**
         * On failure the mark is cleared so a retry can start, but the callback is not run.
         */
        override fun onFailed() {
            ApmReporter.reportFileAnalysis(localPath, false)
            downloading.remove(effect)
        }

        override fun onSuccessExt() {
            ApmReporter.reportFileAnalysis(localPath, true)
            downloading.remove(effect)
            callback?.run()
        }
    }
}
