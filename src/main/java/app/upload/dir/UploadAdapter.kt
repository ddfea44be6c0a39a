/*
 * Forwards one file's upload result to a single-value callback: the fid on success, null on
 * failure. It relays progress tagged with the local path when a progress callback is given.
 */
package app.upload.dir

import app.event.callback.TriValueCallback
import app.event.callback.ValueCallback
import com.galvavik.android.sys.AppLog

class UploadAdapter(private val path: String, private val callback: ValueCallback<String?>, private val progressCallback: TriValueCallback<String, Int, Long>?) :
    FileUploadCallback() {

    override fun onUploadFailed() {
        AppLog.infoWithTag("AliOssUploadApi", "上传失败: " + path)
        this.callback.call(null)
    }

    override fun onUploadSuccess(fid: String?) {
        AppLog.infoWithTag("AliOssUploadApi", "上传完成: " + path)
        this.callback.call(fid)
    }

    /**
     * The key argument is ignored, and listeners receive the path instead.
     */
    override fun onProgress(currentFidKey: String, contentLength: Long, progress: Int) {
        val callback = progressCallback
        callback?.accept(path, progress, contentLength)
    }
}
