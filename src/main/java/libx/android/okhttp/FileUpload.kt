/*
 * Sends string params and files as one multipart form POST through OkHttp, asynchronously. A path
 * becomes a FileUploadRequest, each request is wrapped in ProgressFileBody, and that body streams
 * the file while reporting to the same FileUploadHandler that later gets OkHttp's result.
 */
package libx.android.okhttp

import java.io.File
import libx.android.okhttp.upload.FileUploadHandler
import libx.android.okhttp.upload.FileUploadRequest
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * The upload request of a file, or null when the path names no file.
 */
fun buildFileUploadRequest(fileUploadKey: String, fileName: String, mediaType: String?, filePath: String?): FileUploadRequest? {
    // A null, empty, missing or directory path gives null instead of a request.
    if (filePath.isNullOrEmpty()) return null
    val file = File(filePath)
    if (!file.isFile) return null
    return FileUploadRequest(fileUploadKey, fileName, mediaType, file)
}

/**
 * Builds the multipart form of the params and files.
 */
private fun buildFileUploadBody(
    params: Map<String, String?>,
    fileUploadRequests: Collection<FileUploadRequest>,
    handler: FileUploadHandler?
): MultipartBody {
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    // A null value is sent as an empty field.
    params.forEach { (key, value) -> builder.addFormDataPart(key, value.orEmpty()) }
    fileUploadRequests.forEach { request ->
        builder.addFormDataPart(request.fileUploadKey, request.fileName, ProgressFileBody(request, handler))
    }
    return builder.build()
}

/**
 * Posts the params and files as a multipart form to the url; the handler gets the progress of
 * each file and OkHttp's result.
 */
fun okHttpCallFileUpload(
    client: OkHttpClient,
    url: String,
    params: Map<String, String?>,
    fileUploadRequests: Collection<FileUploadRequest>,
    handler: FileUploadHandler
) {
    val request = Request.Builder().url(url).post(buildFileUploadBody(params, fileUploadRequests, handler)).build()
    // Returns at once; the handler's result and its onProgress calls come later on an OkHttp
    // thread.
    client.newCall(request).enqueue(handler)
}

private class ProgressFileBody(
    private val request: FileUploadRequest,
    private val handler: FileUploadHandler?
) : RequestBody() {

    override fun contentType(): MediaType? = request.mediaType?.toMediaTypeOrNull()

    override fun contentLength(): Long = request.file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        var lastProgress = -1
        request.file.source().use { source ->
            while (true) {
                // Reads up to 8192 bytes into the sink's own buffer, and the flush passes them on,
                // so the count tracks bytes handed on rather than bytes still waiting.
                val read = source.read(sink.buffer, 8192)
                if (read < 0) break
                sink.flush()
                written += read
                // A 20000-byte file read 8192 bytes at a time gives 40, 81, then 100. An empty
                // file reports nothing, because its first read ends the loop.
                val progress = if (total > 0) (written * 100 / total).toInt() else 100
                if (progress != lastProgress) {
                    lastProgress = progress
                    handler?.onProgress(request.fileUploadKey, total, progress)
                }
            }
        }
    }
}
