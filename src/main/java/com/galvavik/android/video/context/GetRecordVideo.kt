/*
 * Turns the callback-based record video fetch into a suspending call that returns the response
 * data, or null after showing the error message as a toast.
 */
package com.galvavik.android.video.context

import app.config2.ResponseCallback
import com.base.widget.toast.ToastUtil
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.video.VideoApi
import com.galvavik.android.video.bean.QueryRecordVideoResp
import app.common.resumeSafely
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the VideoApi callback runs, and no cancellation handler is registered on the
 * continuation.
 */
internal suspend fun getRecordVideo(): QueryRecordVideoResp? = suspendCancellableCoroutine { continuation ->
    VideoApi.fetchRecordVideo(object : ResponseCallback<QueryRecordVideoResp> {
        override fun onResponse(it: ResponseDTO<QueryRecordVideoResp>) {
            if (it.isFailure) {
                ToastUtil.showToast(it.errorMsg)
                continuation.resumeSafely(null)
            }
            continuation.resumeSafely(it.data)
        }
    })
}
