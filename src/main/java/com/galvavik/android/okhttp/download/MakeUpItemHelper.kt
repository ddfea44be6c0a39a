package com.galvavik.android.okhttp.download

import app.files.getBeautyBundlePath
import libx.android.okhttp.OkHttpLog
import libx.android.okhttp.download.FileDownloadHandler

/**
 * Downloads the beauty resources (license, filter, makeup packs) into the beauty bundle folder,
 * each under its resource md5.
 */
object MakeUpItemHelper {

    @JvmStatic
    fun download(url: String?, resPack: String?) {
        val path = getBeautyBundlePath(resPack) ?: return
        OkHttpDownloadRequest.download(url, object : FileDownloadHandler(path) {
            override fun onSuccess() {
                OkHttpLog.i("beauty resource downloaded:$url -> $path")
            }

            override fun onFailed() {
                OkHttpLog.e("beauty resource download failed:$url")
            }
        })
    }
}
