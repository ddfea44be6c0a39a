/*
 * Delivers its outcome through the passed continuation instead of a return value, and each of its
 * three paths resumes it once. Each path also clears the activity's loading state first. Both
 * failure paths resume with an UploadRecordVideoResp carrying the REJECT audit code rather than
 * null.
 */
package com.galvavik.android.video.context

import android.text.TextUtils
import app.common.resumeSafely
import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.video.bean.RecordVideoReviewStatus
import com.galvavik.android.video.bean.UploadRecordVideoResp
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Uploads the recorded video to OSS, then registers the uploaded file with the server.
suspend fun RallaLiaContextImpl.uploadRecordVideoResult(
    activity: BaseActivity,
    cancellableContinuation: CancellableContinuation<UploadRecordVideoResp?>,
    impl: RallaLiaContextImpl,
    videoUrl: String
) {
    // The scope waits for the upload to finish, and an exception thrown inside it is rethrown
    // here.
    val aliResult = coroutineScope {
        val uploadVideoResult = async {
            uploadToAli(videoUrl)
        }
        uploadVideoResult.await()
    }
    // An empty string means no URL came back, because UploadToAliCallback maps a null URL to
    // empty.
    if (TextUtils.isEmpty(aliResult)) {
        activity.setLoading(false)
        ToastUtil.showToastRes(R.string.common_error_text)
        cancellableContinuation.resumeSafely(UploadRecordVideoResp(auditStatus = RecordVideoReviewStatus.REJECT.code))
        return
    }
    // Registers the OSS result, not the local path.
    val result = uploadRecordVideoServer(aliResult)
    if (result.isFailure) {
        activity.setLoading(false)
        ToastUtil.showToast(result.errorMsg)
        cancellableContinuation.resumeSafely(UploadRecordVideoResp(auditStatus = RecordVideoReviewStatus.REJECT.code))
        return
    }
    activity.setLoading(false)
    // The frame is read from the local file. If data is null the safe call skips this line and the
    // continuation resumes with null.
    result.data?.bitmap = impl.getVideoFrame(videoUrl)
    cancellableContinuation.resumeSafely(result.data)
}
