/*
 * Helpers for building and sending authenticated file uploads. addFileUploadRequest turns a local
 * path into a FileUploadRequest and stores it under its key in a map owned by the caller.
 * uploadSecure then sends that map with the current host, the resolved path, the access token and
 * the version headers.
 */
package com.base.okhttp.api.secure.upload

import appconfig.AppVersionInfo
import appconfig.HostConfig
import com.base.okhttp.utils.HttpLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.http.api.apiUploadSecure
import libx.android.okhttp.buildFileUploadRequest
import libx.android.okhttp.upload.FileUploadHandler
import libx.android.okhttp.upload.FileUploadRequest
import urlpath.DownloadPathResolver
import java.io.File
import java.util.Locale

fun addFileUploadRequest(fileUploadKey: String,
                         filePath: String,
                         fileUploadRequests: MutableMap<String, FileUploadRequest>,
                         mimeType: String? = ""
) {
    try {
        val f = File(filePath)
        if (f.exists()) {
            val fileName = f.name.lowercase(Locale.getDefault())
            // A non-empty mimeType given by the caller wins. Otherwise the type comes from the
            // lowercased extension, so "Photo.JPG" gives "image/jpeg", and an unknown extension
            // gives an empty type.
            val type = when {
                (!mimeType.isNullOrEmpty()) -> mimeType
                fileName.endsWith(".jpeg") || fileName.endsWith(".jpg") -> "image/jpeg"
                fileName.endsWith(".png") -> "image/png"
                fileName.endsWith(".mp4") -> "video/mpeg4"
                fileName.endsWith(".amr") -> "audio/mp3"
                fileName.endsWith(".gif") -> "image/gif"
                else -> ""
            }
            // A missing file or a null build result leaves the map unchanged, and a repeated key
            // replaces the earlier request.
            buildFileUploadRequest(fileUploadKey, fileName, type, filePath)?.let {
                fileUploadRequests[fileUploadKey] = it
            }
        }
    } catch (e: Throwable) {
        HttpLog.e(e)
    }
}


fun uploadSecure(pathUrl: String,
                 fileUrlParams: Map<String,String?>,
                 fileUploadRequests: MutableMap<String, FileUploadRequest>,
                 fileUploadHandler: FileUploadHandler
) {
    apiUploadSecure(
        HostConfig.getHost(), DownloadPathResolver.resolve(pathUrl), GalvavikConfigSp.getAccessToken(),
        fileUrlParams, fileUploadRequests, fileUploadHandler
    ) { AppVersionInfo.buildHeaders()}
}
