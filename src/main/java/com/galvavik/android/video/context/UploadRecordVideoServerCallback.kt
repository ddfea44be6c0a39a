/*
 * Resumes the waiting coroutine with every response, success or failure, through resumeSafely and
 * unchanged. The caller checks isFailure.
 */
package com.galvavik.android.video.context

import app.common.resumeSafely
import app.config2.ResponseCallback
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.video.bean.UploadRecordVideoResp
import kotlinx.coroutines.CancellableContinuation

internal class UploadRecordVideoServerCallback(
    private val continuation: CancellableContinuation<ResponseDTO<UploadRecordVideoResp>>
) : ResponseCallback<UploadRecordVideoResp> {
    override fun onResponse(it: ResponseDTO<UploadRecordVideoResp>) {
        continuation.resumeSafely(it)
    }
}
