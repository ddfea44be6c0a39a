/*
 * Maps the result of an OkHttp form upload onto success and failure hooks. It carries the object
 * key that is set before the request, so subclasses receive that key as the fid.
 */
package app.upload.dir

import com.base.okhttp.utils.HttpLog
import com.galvavik.android.sys.AppLog
import libx.android.okhttp.upload.FileUploadHandler
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

abstract class FileUploadCallback : FileUploadHandler() {
    private var fid: String? = null

    fun setFid(string: String?) {
        fid = string
    }

    override fun onFailure(call: Call, e: IOException) {
        AppLog.info("ali上传文件失败：fid=$fid, url=" + call.request().url + ",e=" + e)
        onUploadFailed()
    }

    override fun onResponse(call: Call, response: Response) {
        // Only status 200 counts as success, matching the success_action_status sent with the
        // form. Any other code is reported as a failure.
        if (response.code == 200) {
            HttpLog.d("ali上传文件成功：${fid}, url=${call.request().url}")
            onUploadSuccess(fid)
        } else {
            HttpLog.d("ali上传文件失败：fid=${fid}, url=${call.request().url},code=${response.code}, message = ${response.message}")
            onUploadFailed()
        }
    }

    //上传失败
    abstract fun onUploadFailed()

    //上传成功
    abstract fun onUploadSuccess(fid: String?)
}
