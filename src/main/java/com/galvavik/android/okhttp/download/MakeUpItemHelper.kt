package com.galvavik.android.okhttp.download

import app.beauty.model.FilterEntity
import app.beauty.model.PartialMakeUpEntity
import app.beauty.model.StyleEntity
import app.files.getBeautyBundlePath
import libx.android.okhttp.OkHttpLog
import libx.android.okhttp.download.FileDownloadHandler
import libx.android.okhttp.isDownloading
import org.greenrobot.eventbus.EventBus

/**
 * Downloads the effect files of the beauty panel's items (filters, avatars, partial makeups and
 * styles) to their bundle path (named by the file's md5) and posts a [DownloadMakeUpResult] when
 * each ends. A state is 0 when the file is not there, 1 while it downloads, 2 once it is there.
 */
object MakeUpItemHelper {

    fun getDownloadStatus(entity: FilterEntity): Int = stateOf(entity.md5Hash, entity.md5)

    fun getDownloadStatus(entity: StyleEntity): Int = stateOf(entity.md5Hash, entity.md5)

    fun getDownloadStatus(entity: PartialMakeUpEntity): Int = stateOf(entity.md5Hash, entity.md5)

    fun getFilterState(entity: FilterEntity): Int = getDownloadStatus(entity)

    fun getMakeUpStatus(entity: FilterEntity): Int = getDownloadStatus(entity)

    fun getDownloadState(entity: StyleEntity): Int = getDownloadStatus(entity)

    fun getPackState(entity: PartialMakeUpEntity): Int = getDownloadStatus(entity)

    fun downloadState(entity: PartialMakeUpEntity): Int = getDownloadStatus(entity)

    fun startDownload(sender: Any?, entity: FilterEntity) =
        start(sender, entity.id, entity.effectFile, entity.md5Hash, entity.md5)

    fun startDownload(sender: Any?, entity: StyleEntity) =
        start(sender, entity.id, entity.effectFile, entity.md5Hash, entity.md5)

    fun startDownload(sender: Any?, entity: PartialMakeUpEntity) =
        start(sender, entity.id, entity.effectFile, entity.md5Hash, entity.md5)

    /**
     * Downloads [url] to the bundle path of [resPack] (a resource's md5, such as the beauty
     * licence's), posting no result.
     */
    @JvmStatic
    fun download(url: String?, resPack: String?) {
        val path = getBeautyBundlePath(resPack) ?: return
        if (path.isDownloading()) return
        OkHttpDownloadRequest.download(url, ItemDownloadHandler(path, resPack, null))
    }

    private fun stateOf(path: String?, md5: String?): Int = when {
        OkHttpDownloadRequest.isFileValid(path, md5) -> 2
        path.isDownloading() -> 1
        else -> 0
    }

    private fun start(sender: Any?, id: Int, url: String?, path: String?, md5: String?) {
        // An item without a file or an md5 to name it has nothing to download.
        if (url.isNullOrEmpty() || path.isNullOrEmpty() || path.isDownloading()) return
        OkHttpDownloadRequest.download(
            url, ItemDownloadHandler(path, md5, DownloadMakeUpResult(sender, true, id.toString()))
        )
    }

    private class ItemDownloadHandler(
        path: String,
        private val md5: String?,
        private val result: DownloadMakeUpResult?
    ) : FileDownloadHandler(path) {

        override fun onSaved(): Boolean = OkHttpDownloadRequest.isFileValid(filePath, md5)

        override fun onSuccess() {
            result?.let { EventBus.getDefault().post(it) }
        }

        override fun onFailed() {
            OkHttpLog.e("beauty item download failed:$filePath")
            result?.let { EventBus.getDefault().post(DownloadMakeUpResult(it.sender, false, it.makeUpId)) }
        }
    }
}
