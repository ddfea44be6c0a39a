/*
 * Uploads local files to object storage in two steps. Each public entry first asks FeedApi for
 * upload credentials for an UploadDir. The credentials callback then hands the work to
 * BaseStoreUtils.executor. There uploadWithProgress and uploadToOss post a signed form to the
 * credential host. UploadAdapter turns the HTTP outcome into the object key, used as the fid, or
 * null. Results reach callers only through callbacks, which can run off the calling thread.
 */
package app.upload.dir

import android.text.TextUtils
import app.event.callback.TriValueCallback
import app.event.callback.ValueCallback
import app.feed.api.FeedApi
import callback.BiCallback
import app.network.HttpClientProvider
import com.base.okhttp.utils.HttpLog
import com.base.sys.dao.api.BaseStoreUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.feed.model.AliOssModel
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.net.ResponseDTO
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import libx.android.common.md5FilePath
import libx.android.common.md5String
import libx.android.okhttp.okHttpCallFileUpload
import libx.android.okhttp.upload.FileUploadRequest

object AliOssUploadApi {

    //上传本地日志文件
    fun uploadLog(filePath: String?, name: String, fid: ValueCallback<String?>) {
        AppLog.infoWithTag("AliOssUploadApi", "start upload log: $filePath")
        // A null path reports a null fid at once, before any credentials are fetched.
        if (filePath == null) {
            fid.call(null)
            return
        }

        // Log uploads always use LogDir. The fid comes back null if the credentials carry no data
        // or the upload fails.
        FeedApi.fetchAliOssData(LogDir.dir) { responseDTO: ResponseDTO<*> ->
            onLogCredentials(filePath, name, fid, responseDTO)
        }
    }

    //上传单个文件
    fun uploadFile(fileDir: UploadDir, filePath: String?, callback: BiCallback<Boolean, String>) {
        val tag = "AliOssUploadApi"
        // Null and empty paths both fail at once, with a null fid and no network request.
        if (filePath.isNullOrEmpty()) {
            AppLog.infoWithTag(tag, "filePath.isNullOrEmpty()")
            callback.onResult(false, null)
            return
        }

        FeedApi.fetchAliOssData(fileDir.dir) { responseDTO: ResponseDTO<*> ->
            onFileCredentials(callback, filePath, responseDTO)
        }
    }

    //上传文件，filePath为空则直接成功
    fun uploadFileOrSucceed(fileDir: UploadDir, filePath: String?, callback: BiCallback<Boolean, String>) {
        // Only null counts as success with no fid. An empty string still goes on to fetch
        // credentials and attempt an upload.
        if (filePath == null) {
            callback.onResult(true, null)
            return
        }

        FeedApi.fetchAliOssData(fileDir.dir) { responseDTO: ResponseDTO<*> ->
            onVideoCredentials(filePath, callback, responseDTO)
        }
    }

    //多图片上传
    fun uploadPhotos(fileDir: UploadDir, photos: MutableList<PhotoInfo>, onProgress: TriValueCallback<String, Int, Long>?, callback: BiCallback<Boolean, MutableList<PhotoInfo>>) {
        val tag = "AliOssUploadApi"
        AppLog.infoWithTag(tag, "上传前列表为:共有:" + photos.size)
        // An empty list succeeds with a null list, not the empty input.
        if (photos.isEmpty()) {
            callback.onResult(true, null)
        } else {
            // The size is captured here, and completion is reported when the shared counter
            // reaches this value.
            val length = photos.size
            FeedApi.fetchAliOssData(fileDir.dir) { responseDTO: ResponseDTO<*> ->
                onPhotoCredentials(callback, photos, onProgress, length, responseDTO)
            }
        }
    }

    fun uploadToOss(
        fileRes: AliOssModel,
        filePath: String, //文件路径
        fileName: String?, //文件名
        handler: FileUploadCallback
    ) {
        val params = mutableMapOf<String, String>()
        // The object key is the credential dir plus the file name. For example, dir "feed/a" and
        // name "x.jpg" give "feed/a/x.jpg". The handler keeps this key and reports it as the fid
        // on success.
        val uripath = fileRes.dir + File.separator + fileName
        handler.setFid(uripath)
        HttpLog.d("uploadFileToAliOss:" + fileName + ",->" + uripath + "\nfileRes:" + fileRes.dir + "\nhost:" + fileRes.host + "\"")
        // These form fields carry the signed policy issued with the credentials. The file part is
        // sent alongside them.
        params["key"] = uripath
        params["policy"] = fileRes.policy
        params["OSSAccessKeyId"] = fileRes.accessId
        params["signature"] = fileRes.signature
        params["success_action_status"] = "200" //上传成功后的HTTP状态码
        val requestList: MutableList<FileUploadRequest> = mutableListOf()
        // If the file is missing or building its part fails, the list stays empty and the request
        // is still sent.
        addFileRequest(filePath, requestList)
        val url = fileRes.host
        okHttpCallFileUpload(HttpClientProvider.createClient(), url, params, requestList, handler)

    }

    private fun onPhotoCredentials(callback: BiCallback<Boolean, MutableList<PhotoInfo>>, photos: MutableList<PhotoInfo>,
                                   onProgress: TriValueCallback<String, Int, Long>?, length: Int, responseDTO: ResponseDTO<*>) {
        val tag = "AliOssUploadApi"
        AppLog.infoWithTag(tag, "获取凭证成功: $responseDTO")
        // On a failed or empty response, the server message is toasted and the untouched list is
        // returned with false.
        if (!responseDTO.isSuccess || responseDTO.data == null) {
            ToastUtil.showToast(responseDTO.errorMsg)
            callback.onResult(false, photos)
        } else {
            // Uploading is moved onto the shared executor rather than running on the credentials
            // callback thread.
            BaseStoreUtils.executor.submit { uploadPhotosToOss(photos, responseDTO, onProgress, callback, length) }
        }
    }

    private fun onLogCredentials(filePath: String, name: String, fid: ValueCallback<String?>, responseDTO: ResponseDTO<*>) {
        // The success flag is not checked for logs. Only missing data is treated as failure,
        // inside uploadLogToOss.
        BaseStoreUtils.executor.submit { uploadLogToOss(responseDTO, filePath, name, fid) }
    }

    private fun uploadLogToOss(responseDTO: ResponseDTO<*>, filePath: String, name: String, fid: ValueCallback<String?>) {
        if (responseDTO.data == null) {
            onLogUploaded(filePath, fid, null)
            return
        }
        // A log keeps the caller-supplied name as its object name.
        uploadWithProgress(responseDTO.data as AliOssModel, filePath, name, null) { fidValue: String? -> onLogUploaded(filePath, fid, fidValue) }
    }

    private fun onLogUploaded(filePath: String, fid: ValueCallback<String?>, fidValue: String?) {
        AppLog.infoWithTag("AliOssUploadApi", "fid: $fidValue, upload finish log: $filePath")
        fid.call(fidValue)
    }

    private fun onFileCredentials(callback: BiCallback<Boolean, String>, filePath: String, responseDTO: ResponseDTO<*>) {
        BaseStoreUtils.executor.submit { uploadFileToOss(responseDTO, callback, filePath) }
    }

    private fun uploadFileToOss(responseDTO: ResponseDTO<*>, callback: BiCallback<Boolean, String>, filePath: String) {
        var data: AliOssModel? = null
        if (responseDTO.data == null) {
            AppLog.infoWithTag("AliOssUploadApi", "data == null")
            callback.onResult(false, null)
        } else {
            data = responseDTO.data as AliOssModel
            val request = data
            // The object name is the MD5 of the path string, with no extension.
            uploadWithProgress(request, filePath, md5String(filePath), null) { fid: String? ->
                onFileUploaded(callback, fid)
            }
        }
    }

    private fun onFileUploaded(callback: BiCallback<Boolean, String>, fid: String?) {
        AppLog.infoWithTag("AliOssUploadApi", "finish fid:$fid")
        // Success is judged only by whether the fid is non-empty.
        callback.onResult(!TextUtils.isEmpty(fid), fid)
    }

    private fun onVideoCredentials(filePath: String, callback: BiCallback<Boolean, String>, responseDTO: ResponseDTO<*>) {
        BaseStoreUtils.executor.submit { uploadVideoToOss(responseDTO, filePath, callback) }
    }

    private fun uploadVideoToOss(responseDTO: ResponseDTO<*>, filePath: String, callback: BiCallback<Boolean, String>) {
        if (responseDTO.data == null) {
            onVideoUploaded(callback, null)
            return
        }
        // The object name is the path's MD5 plus ".mp4", whatever the file's actual type.
        uploadWithProgress(responseDTO.data as AliOssModel, filePath, md5String(filePath) + ".mp4", null) { fid: String? ->
            onVideoUploaded(callback, fid)
        }
    }

    private fun onVideoUploaded(callback: BiCallback<Boolean, String>, fid: String?) {
        AppLog.infoWithTag("ApiUpload", Thread.currentThread().name + ", fid:" + fid)
        callback.onResult(!TextUtils.isEmpty(fid), fid)
    }

    private fun uploadPhotosToOss(photos: MutableList<PhotoInfo>, responseDTO: ResponseDTO<*>, onProgress: TriValueCallback<String, Int, Long>?,
                                  callback: BiCallback<Boolean, MutableList<PhotoInfo>>, length: Int) {
        val startTime = System.currentTimeMillis()
        // The counter is shared by every upload callback for this batch, and those callbacks may
        // finish on other threads.
        val count = AtomicInteger(0)

        photos.forEach { photo ->
            AppLog.infoWithTag("AliOssUploadApi", "filepath: ${photo.filePath}")
            val existingFid = photo.fid
            // A photo that already has a fid, or has no path, is counted as done without
            // uploading.
            if (existingFid.isNullOrEmpty()) {
                val filePath = photo.filePath
                if (!filePath.isNullOrEmpty()) {
                    // The object name comes from md5FilePath of the file. The !! requires that
                    // call to return a non-null value.
                    uploadWithProgress(responseDTO.data as AliOssModel, filePath, md5FilePath(filePath)!!, onProgress) { fid: String? ->
                        onPhotoUploaded(callback, photos, filePath, count, photo, length, startTime, fid)
                    }
                    // Returning skips only this photo's synchronous increment, because the upload
                    // callback counts it instead.
                    return@forEach
                }
            }
            // Example: with three photos, one already uploaded, this raises the count to 1. The
            // second of the two successful upload callbacks then lifts it to 3 and reports true.
            if (count.incrementAndGet() == length) {
                callback.onResult(true, photos)
            }
        }
    }

    private fun onPhotoUploaded(callback: BiCallback<Boolean, MutableList<PhotoInfo>>, photos: MutableList<PhotoInfo>, filePath: String, count: AtomicInteger, photo: PhotoInfo,
                                length: Int, startTime: Long, fid: String?) {
        val tag = "AliOssUploadApi"
        // A failure is not counted, so the count can never reach length after one. Each failed
        // photo calls back false separately.
        if (!fid.isNullOrEmpty()) {
            AppLog.infoWithTag(tag, "上传成功: path:" + filePath + ", fid:" + fid + ", length:" + count.get())
            // The fid is written into the caller's own PhotoInfo, so the returned list carries the
            // uploaded keys.
            photo.fid = fid
            if (count.incrementAndGet() == length) {
                AppLog.infoWithTag(tag, "上传完成:耗时:" + (System.currentTimeMillis() - startTime) + ",共有:" + count)
                callback.onResult(true, photos)
            }
        } else {
            callback.onResult(false, photos)
        }
    }

    fun uploadWithProgress(data: AliOssModel, path: String, name: String, onProgress: TriValueCallback<String, Int, Long>?, callback: ValueCallback<String?>) {
        AppLog.infoWithTag("AliOssUploadApi", "开始上传: $path")
        // Every upload route funnels through here. One adapter is created per file.
        uploadToOss(data, path, name, UploadAdapter(path, callback, onProgress))
    }
}
