package libx.android.okhttp.upload

import okhttp3.Callback

/**
 * The callback of a file upload: OkHttp's result, and the share of each file sent so far.
 */
abstract class FileUploadHandler : Callback {

    /**
     * [progress] is the percentage (0 to 100) of the [total] bytes of the file under
     * [fileUploadKey] that has been written.
     */
    open fun onProgress(fileUploadKey: String, total: Long, progress: Int) {
    }
}
