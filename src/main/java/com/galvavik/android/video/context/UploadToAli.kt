/*
 * Suspends until the OSS upload of the file at path into CaptureVideoDir reports back. It returns
 * the URL, or an empty string.
 */
package com.galvavik.android.video.context

import app.upload.dir.AliOssUploadApi
import app.upload.dir.CaptureVideoDir
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun uploadToAli(path: String) =
    suspendCancellableCoroutine<String> { cancellableContinuation ->
        AliOssUploadApi.uploadFileOrSucceed(CaptureVideoDir, path, UploadToAliCallback(cancellableContinuation))
    }
