package libx.android.okhttp.upload

import java.io.File

/**
 * One file of a multipart upload: the form field it goes under, the file name and media type
 * the server is told, and the file itself.
 */
data class FileUploadRequest(
    val fileUploadKey: String,
    val fileName: String,
    val mediaType: String?,
    val file: File
)
