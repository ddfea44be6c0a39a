/*
 * Downloads a preload resource, named by a relative path, from the server base URL to its local
 * preload path. The downloading map is shared by preLoad and DownloadHandler. preLoad adds a path
 * before the request starts, and the handler removes it on success or failure, so a finished or
 * failed path can be requested again. Each outcome is logged and reported to ApmReporter with its
 * local path.
 */
package app.preload

import android.text.TextUtils
import apm.ApmReporter
import app.files.getPreloadResourcePath
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.sys.AppLog
import config.ServerConfig
import libx.android.okhttp.download.extend.FileDownloadExt
import libx.android.okhttp.download.extend.FileDownloadExtHandler

/**
 * @Description     资源预下载器 入参为相对路径
 */
object PreLoadResourceDownloader {

    // 正在下载的功能
    private val downloading: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * The remote URL is ServerConfig.baseUrl followed directly by the fid with no separator added,
     * so "pre_load_resource/a.zip" is fetched from baseUrl + "pre_load_resource/a.zip".
     */
    fun preLoad(preLoadResourceFid: String, callback: Runnable?) {
        if (TextUtils.isEmpty(preLoadResourceFid)) {
            return
        }
        // A second call for a fid that is still downloading returns here, and its callback is
        // dropped and never runs.
        if (downloading.containsKey(preLoadResourceFid)) {
            return
        }
        // The entry is marked before the request starts, so repeat calls made while it is in
        // flight are ignored.
        downloading[preLoadResourceFid] = true
        val localPath = getPreloadResourcePath(preLoadResourceFid)
        val path = ServerConfig.baseUrl + preLoadResourceFid
        val preTip = "download preLoadResource: $preLoadResourceFid, path:" + path + ", localPath:" +
                localPath
        log("start $preTip")
        // The handler is the listener for the download; needUnZipFile(false) keeps the downloaded
        // zip unextracted at localPath.
        DownloadHandler(
            preLoadResourceFid,
            path,
            localPath,
            callback,
            FileDownloadExt.Builder(localPath)
                .needUnZipFile(false)
                .build()
        ).run { OkHttpDownloadRequest.downloadFile(path, this) }
    }

    /**
     * Carries the fid so either outcome can clear its in-progress entry.
     */
    private class DownloadHandler(
        private val fid: String,
        private val path: String,
        private val localPath: String,
        private val callback: Runnable?,
        ext: FileDownloadExt
    ) : FileDownloadExtHandler(ext) {

        override fun onSuccessExt() {
            downloading.remove(fid)
            // Runs only on success, after the entry is cleared, so the callback may start the same
            // fid again.
            callback?.run()
            log(
                "download Success: " + fid + ", path:" + path + ", localPath:" + localPath +
                        " ,thread = " + Thread.currentThread()
            )
            ApmReporter.reportFileAnalysis(localPath, true)
        }

        override fun onFailed() {
            // Clearing the entry on failure lets a later preLoad retry this fid.
            downloading.remove(fid)
            log("download Failed: " + fid + ", path:" + path + ", localPath:" + localPath)
            ApmReporter.reportFileAnalysis(localPath, false)
        }
    }

    fun log(msg: String) {
        AppLog.infoWithTag("PreLoadResourceDownloader", msg)
    }

}
