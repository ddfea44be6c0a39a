package libx.android.okhttp.download

import android.os.SystemClock
import java.io.File
import java.io.IOException
import java.util.Collections
import libx.android.okhttp.OkHttpLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * The keys (file paths and urls) of the downloads under way.
 */
internal val downloadingKeys: MutableSet<String> = Collections.synchronizedSet(HashSet())

/**
 * Saves the body of a download response to [filePath]: it is written to a ".tmp" file beside it
 * and moved in place once complete, so the path never holds part of a file. Reports progress as
 * it goes, then onSuccess or onFailed.
 */
abstract class FileDownloadHandler(protected val filePath: String) : Callback {

    private val startTime = SystemClock.elapsedRealtime()

    init {
        downloadingKeys.add(filePath)
    }

    abstract fun onSuccess()

    abstract fun onFailed()

    /**
     * [progress] is the percentage (0 to 100) of the [total] bytes of [requestUrl] saved so far.
     */
    open fun onProgressDownload(requestUrl: String, total: Long, progress: Int) {
    }

    /**
     * The file the body is saved to; a subclass may put it elsewhere than [filePath].
     */
    protected open fun saveFile(): File = File(filePath)

    override fun onFailure(call: Call, e: IOException) {
        val url = call.request().url.toString()
        finish(url, 0L, false, e.toString(), 0L)
        OkHttpLog.e("download failed:$url", e)
        onFailed()
    }

    override fun onResponse(call: Call, response: Response) {
        val url = call.request().url.toString()
        downloadingKeys.add(url)
        val first = SystemClock.elapsedRealtime() - startTime
        var length = 0L
        val saved = try {
            response.use {
                val body = it.body
                if (!it.isSuccessful || body == null) {
                    throw IOException("http code ${it.code}")
                }
                length = body.contentLength()
                save(url, body.byteStream(), length)
            }
            true
        } catch (t: Throwable) {
            OkHttpLog.e("download failed:$url", t)
            finish(url, length, false, t.toString(), first)
            false
        }
        if (!saved) {
            onFailed()
            return
        }
        val success = try {
            onSaved()
        } catch (t: Throwable) {
            OkHttpLog.e("download handle failed:$url", t)
            false
        }
        finish(url, length, success, null, first)
        if (success) onSuccess() else onFailed()
    }

    /**
     * Runs once the file is saved; false fails the download.
     */
    protected open fun onSaved(): Boolean = true

    private fun save(url: String, input: java.io.InputStream, total: Long) {
        val target = saveFile()
        target.parentFile?.mkdirs()
        val temp = File(target.absolutePath + ".tmp")
        var written = 0L
        var lastProgress = -1
        temp.outputStream().use { output ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                output.write(buffer, 0, read)
                written += read
                val progress = if (total > 0) (written * 100 / total).toInt().coerceAtMost(100) else -1
                if (progress >= 0 && progress != lastProgress) {
                    lastProgress = progress
                    onProgressDownload(url, total, progress)
                }
            }
        }
        if (total > 0 && written != total) {
            temp.delete()
            throw IOException("incomplete download: $written of $total bytes")
        }
        if (target.exists() && !target.deleteRecursively() || !temp.renameTo(target)) {
            temp.delete()
            throw IOException("can't move the download to $target")
        }
        if (lastProgress != 100) onProgressDownload(url, written, 100)
    }

    private fun finish(url: String, length: Long, success: Boolean, msg: String?, first: Long) {
        downloadingKeys.remove(url)
        downloadingKeys.remove(filePath)
        FileDownloadAnalysis.onFinish(url, length, SystemClock.elapsedRealtime() - startTime, success, msg, first)
    }
}
