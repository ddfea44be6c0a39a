/*
 * Builds multipart upload parts from local files and sends them to the app API host.
 * addFileUploadRequest turns a path into a FileUploadRequest, choosing a media type from the file
 * extension when none is given, and appends it to a list the caller owns. uploadFiles then sends
 * that list, with the stored access token, the URL params and headers from RequestHeaders, and
 * reports to the given handler.
 */
package upload

import com.base.okhttp.utils.HttpLog
import java.io.File
import java.util.Locale
import libx.android.http.api.apiUploadSecure
import libx.android.okhttp.buildFileUploadRequest
import libx.android.okhttp.upload.FileUploadHandler
import libx.android.okhttp.upload.FileUploadRequest
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import app.settings.AppCommonSp
import app.network.HttpClientProvider
import app.network.RequestHeaders

object FileUploadUtils {
    fun addFileUploadRequest(
        fileUploadKey: String,
        filePath: String,
        fileUploadRequests: MutableList<FileUploadRequest>,
        mediaType: String? = ""
    ) {
        try {
            val file = File(filePath)
            // A missing file is skipped without logging, so the caller's list may stay empty.
            if (!file.exists()) {
                return
            }
            val filename = file.name
            // Lowercasing lets .JPG match .jpg; this lowercased name is also the file name passed
            // to the request.
            val lowerCaseFilename = filename.lowercase(Locale.getDefault())
            val type =
                if (mediaType.isNullOrEmpty()) when {
                    lowerCaseFilename.endsWith(".jpeg") || lowerCaseFilename.endsWith(".jpg") -> {
                        "image/jpeg"
                    }
                    lowerCaseFilename.endsWith(".png") -> {
                        "image/png"
                    }
                    lowerCaseFilename.endsWith(".mp4") -> {
                        "video/mpeg4"
                    }
                    lowerCaseFilename.endsWith(".amr") -> {
                        "audio/mp3"
                    }
                    lowerCaseFilename.endsWith(".gif") -> {
                        "image/gif"
                    }
                    else -> {
                        ""
                    }
                } else mediaType
            val fileUploadRequest =
                buildFileUploadRequest(fileUploadKey, lowerCaseFilename, type, filePath)
            // A null result from buildFileUploadRequest adds nothing.
            if (fileUploadRequest != null) {
                fileUploadRequests.add(fileUploadRequest)
            }
        } catch (e: Throwable) {
            // Any throwable is logged and swallowed, so the caller gets no signal that the file
            // was not added.
            HttpLog.e(e)
        }
    }

    fun uploadFiles(
        pathUrl: String,
        fileUrlParams: Map<String, String>,
        fileUploadRequests: List<FileUploadRequest>,
        fileUploadHandler: FileUploadHandler
    ) {
        // pathUrl is appended to AppCommonSp.apiHost with no separator added.
        HttpClientProvider.createClient().apiUploadSecure(
            AppCommonSp.apiHost + pathUrl,
            GalvavikConfigSp.accessToken,
            fileUrlParams,
            fileUploadRequests,
            fileUploadHandler,
            ::buildDefaultParams
        )
    }

    /**
     * Passed as a function reference, so the headers are read whenever the upload call invokes it,
     * not once here.
     */
    private fun buildDefaultParams(): Map<String, String> {
        return RequestHeaders.getHeaders()
    }
}
