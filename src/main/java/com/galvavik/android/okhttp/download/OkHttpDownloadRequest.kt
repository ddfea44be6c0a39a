/*
 * Each download builds a GET request from the url and enqueues it on one lazily built OkHttp
 * client, so the call runs off the caller's thread and the FileDownloadHandler takes the response.
 * A url that cannot be parsed fails the handler at once. The status helpers look only at whether a
 * file exists and whether the url or path is downloading, while isFileValid also checks the file's
 * size and MD5.
 */
package com.galvavik.android.okhttp.download

import java.io.File
import java.security.MessageDigest
import libx.android.okhttp.OkHttpLog
import libx.android.okhttp.buildOkHttpBase
import libx.android.okhttp.isDownloading
import libx.android.okhttp.download.FileDownloadHandler
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a url into the handler's file (the handler saves it and reports back). Status codes:
 * 0 not started, 1 downloading, 2 the local file is there.
 */
object OkHttpDownloadRequest {

    private val client: OkHttpClient by lazy { buildOkHttpBase().build() }

    @JvmStatic
    fun download(url: String?, handler: FileDownloadHandler) {
        val request = try {
            // A null url becomes "", which the builder rejects like any malformed url, so onFailed
            // runs on the caller's thread and nothing is enqueued.
            Request.Builder().url(url.orEmpty()).build()
        } catch (e: IllegalArgumentException) {
            OkHttpLog.e("download bad url:$url", e)
            handler.onFailed()
            return
        }
        client.newCall(request).enqueue(handler)
    }

    @JvmStatic
    fun downloadAsync(url: String?, handler: FileDownloadHandler) = download(url, handler)

    @JvmStatic
    fun downloadFile(url: String?, handler: FileDownloadHandler) = download(url, handler)

    @JvmStatic
    fun getDownloadStatus(url: String?, localPath: String?): Int = when {
        // Existence alone counts as finished here, with no size or MD5 check, unlike isFileValid.
        !localPath.isNullOrEmpty() && File(localPath).exists() -> 2
        url.isDownloading() || localPath.isDownloading() -> 1
        else -> 0
    }

    @JvmStatic
    fun checkDownloadState(url: String?, localPath: String?): Int = getDownloadStatus(url, localPath)

    /**
     * The file is there and not empty; where [md5] is an MD5 digest, the file's digest matches it.
     */
    @JvmStatic
    fun isFileValid(path: String?, md5: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        if (!file.exists() || file.isFile && file.length() == 0L) return false
        // A directory, a null md5, or an md5 that is not 32 hex digits passes on existence alone.
        if (md5 == null || !file.isFile || !md5.matches(Regex("[0-9a-fA-F]{32}"))) return true
        return md5Of(file).equals(md5, ignoreCase = true)
    }

    private fun md5Of(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each of the 16 digest bytes becomes two lowercase hex digits, giving 32 characters that
        // are compared ignoring case.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
