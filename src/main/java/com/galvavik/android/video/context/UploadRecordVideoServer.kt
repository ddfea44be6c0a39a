/*
 * Wraps the callback-based VideoApi.uploadRecordVideo2 in a suspend function. It returns whatever
 * ResponseDTO the callback hands back, including failed ones.
 */
package com.galvavik.android.video.context

import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.video.VideoApi
import com.galvavik.android.video.bean.UploadRecordVideoResp
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun uploadRecordVideoServer(videoUrl: String) =
    suspendCancellableCoroutine<ResponseDTO<UploadRecordVideoResp>> { continuation ->
        VideoApi.uploadRecordVideo2(videoUrl, callback = UploadRecordVideoServerCallback(continuation))
    }
