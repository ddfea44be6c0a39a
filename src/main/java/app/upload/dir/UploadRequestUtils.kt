/*
 * Turns a local file path into a multipart part named "file" and appends it to the given list.
 * When no media type is passed, the type is inferred from the file extension.
 */
package app.upload.dir

import libx.android.okhttp.buildFileUploadRequest
import libx.android.okhttp.upload.FileUploadRequest
import java.io.File
import java.util.Locale

fun addFileRequest(filePath: String, fileUploadRequests: MutableList<FileUploadRequest>, mediaType: String? = "") {
    // Any exception is caught and dropped, leaving the list unchanged. A file that does not exist
    // also adds nothing.
    runCatching {
        var mediaTypeValue = mediaType
        val file = File(filePath)
        if (file.exists()) {
            val fileName = file.name
            val nameWithoutSuffix = fileName.lowercase(Locale.getDefault())
            if (mediaTypeValue.isNullOrEmpty()) {
                // Matching runs on the lower-cased name, so "IMG.JPG" maps to "image/jpeg".
                // Unknown extensions get an empty type.
                mediaTypeValue = when {
                    nameWithoutSuffix.endsWith(".jpeg") ||
                            nameWithoutSuffix.endsWith(".jpg") -> "image/jpeg"

                    nameWithoutSuffix.endsWith(".png") -> "image/png"
                    nameWithoutSuffix.endsWith(".webp") -> "image/webp"
                    nameWithoutSuffix.endsWith(".mp4") -> "video/mpeg4"
                    nameWithoutSuffix.endsWith(".amr") || nameWithoutSuffix.endsWith(".mp3") -> "audio/mp3"
                    nameWithoutSuffix.endsWith(".gif") -> "image/gif"
                    nameWithoutSuffix.endsWith(".zip") -> "application/zip"
                    else -> ""
                }
            }
            buildFileUploadRequest("file", nameWithoutSuffix, mediaTypeValue, filePath)?.let {
                fileUploadRequests.add(it)
            }
        }
    }
}
