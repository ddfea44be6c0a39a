/*
 * Uploads one log zip file to the report endpoint and reports the outcome by posting an
 * UploadLogZipResult built from the sender, log type, zip tag and upload source; on an API error
 * the result also carries the error code and message.
 */
package upload

import com.base.okhttp.api.secure.upload.UploadLogZipResult
import com.base.sys.log.upload.UpLoadLogService
import com.base.sys.log.upload.UploadLogType
import libx.android.common.JsonWrapper
import libx.android.okhttp.upload.FileUploadRequest
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Response

object UploadLogHelper {
    fun uploadLogZip(
        sender: Any?,
        filepath: String,
        uploadLogType: UploadLogType,
        zipTag: String,
        uploadSource: UpLoadLogService.UploadSource
    ) {
        val url = "/api/file/report/log"
        // No extra URL params are added; the map is sent empty.
        val fileUrlParams = LinkedHashMap<String, String>()
        val uploadRequests = ArrayList<FileUploadRequest>()

        // The file goes under the part key "file"; if the path does not exist the list stays
        // empty, but uploadFiles is still called.
        FileUploadUtils.addFileUploadRequest(
            "file",
            filepath,
            uploadRequests
        )

        FileUploadUtils.uploadFiles(
            url,
            fileUrlParams,
            uploadRequests,
            object : FileUploadCallback(sender) {
                override fun onSuccess(
                    json: JsonWrapper,
                    url: String?,
                    request: Request?,
                    response: Response<ResponseBody>?
                ) {
                    UploadLogZipResult(sender, uploadLogType, zipTag, uploadSource).post()
                }

                override fun onApiError(errorCode: Int, msg: String?) {
                    // Same four values as the success case, plus the code and message set before
                    // posting.
                    UploadLogZipResult(sender, uploadLogType, zipTag, uploadSource).setError(
                        errorCode,
                        msg
                    ).post()
                }
            }
        )
    }
}
