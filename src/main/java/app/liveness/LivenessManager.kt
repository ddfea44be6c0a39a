/*
 * Drives a face liveness check: startLiveness checks for a busy state and camera permission before
 * launching LivenessActivity, and createCallback builds the listener that receives its result. On
 * failure the listener reports an analytics event and uploads the failure image, whose outcome is
 * only logged; on success it opens LivenessResultActivity with the captured file list and finishes
 * the current top activity. Uploads take two asynchronous steps: fetching OSS credentials for
 * LiveBodyDir.dir, then uploading under a key built from the uid and the file path. The object
 * keeps no state of its own; the type given to createCallback travels into both the event and the
 * result screen.
 */
package app.liveness

import app.analytics.StatReporter
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.main.feed.model.AliOssModel
import com.galvavik.android.sys.liveness.ui.LivenessResultActivity
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import liveness.log.LivenessDebugLog
import app.feed.api.FeedApi
import libx.android.common.md5FilePath
import libx.liveness.LivenessActivity
import libx.liveness.LivenessFailReason
import libx.liveness.LivenessLog
import libx.liveness.LivenessOption
import libx.liveness.LivenessResultListener
import libx.liveness.LivenessStarter
import libx.liveness.LivenessTaskType
import app.upload.dir.AliOssUploadApi
import app.upload.dir.FileUploadCallback
import app.upload.dir.LiveBodyDir

object LivenessManager {

    /**
     * The key is "liveness_" + uid + '_' + the path's md5FilePath value, so the same path uploaded
     * by the same user always produces the same key.
     */
    private fun buildUploadKey(localFilePath: String): String {
        return "liveness_" + GalvavikConfigSp.getUid() + '_' + localFilePath.md5FilePath()
    }

    /**
     * Fire-and-forget: the uploaded fid or the failure is only written to the log under logId, and
     * nothing is returned to the caller.
     */
    private fun reportFailedImage(logId: Long, failImageUrl: String) {
        uploadFile(failImageUrl,
            successMethod = { fid -> logSuccessReport(logId, fid) },
            failedMethod = { logFailedReport(logId) })
    }

    private fun logSuccessReport(logId: Long, fid: String) {
        LivenessLog.d("reportFailedImage,successMethod,logId=$logId,fid=$fid")
    }

    private fun logFailedReport(logId: Long) {
        LivenessLog.d("reportFailedImage,failedMethod,logId=$logId")
    }

    fun createCallback(type: Int) = object : LivenessResultListener() {
        override fun onLivenessFailed(
            taskType: LivenessTaskType,
            failReason: LivenessFailReason,
            livenessDebugLog: LivenessDebugLog
        ) {
            super.onLivenessFailed(taskType, failReason, livenessDebugLog)
            LivenessManager.reportEvent(
                "user_faceDetector_fail_view",
                mapOf(
                    "fail_action" to taskType.index.toString(), "fail_reason" to failReason.code.toString(), "type" to type.toString()
                )
            )
            LivenessManager.reportFailedImage(logId = livenessDebugLog.logId, failImageUrl = livenessDebugLog.failImageUrl)
            LivenessLog.d("onLivenessFailed,debugLog=$livenessDebugLog")
        }

        override fun onFileListReady(fileList: ArrayList<String>) {
            LivenessLog.d("onLivenessResult,fileList=${fileList.size}")
            // If no activity is on top, the file list is dropped and no result screen opens.
            val topActivity = GalvavikApplication.getApplication().getTopActivity() ?: return
            val resultType = type
            topActivity.startActivity(Intent(topActivity, LivenessResultActivity::class.java).apply {
                putExtra("images", fileList)
                putExtra("type", resultType)
            })
            // Finishing the top activity after starting the result screen means the result screen
            // takes its place in the back stack.
            topActivity.finish()
        }
    }

    fun reportEvent(key: String, subValues: Map<String, String>?) {
        StatReporter.reportEvent(key, subValues)
    }

    /**
     * progressMethod is optional; successMethod runs only when the upload reports a non-null fid.
     */
    fun uploadFile(filePath: String, progressMethod: ((String, Int) -> Unit)? = null, successMethod: (String) -> Unit, failedMethod: () -> Unit) {
        FeedApi.fetchAliOssData(LiveBodyDir.dir) { data ->
            onUploadResponse(filePath, successMethod, failedMethod, progressMethod, data)
        }
    }


    // Uploads the file to OSS once the upload credentials have been fetched
    private fun onUploadResponse(filePath: String, successMethod: (String) -> Unit, failedMethod: () -> Unit, progressMethod: ((String, Int) -> Unit)?, data: ResponseDTO<*>) {
        // With no credential data the upload is skipped silently: neither successMethod nor
        // failedMethod is called.
        if (data.data == null) return
        AliOssUploadApi.uploadToOss(data.data!! as AliOssModel, filePath, buildUploadKey(filePath), object : FileUploadCallback() {
            override fun onUploadFailed() {
                failedMethod()
            }

            override fun onUploadSuccess(fid: String?) {
                // A null fid calls neither callback.
                fid?.run { successMethod(this) }
            }

            override fun onProgress(fileUploadKey: String, total: Long, progress: Int) {
                progressMethod?.invoke(fileUploadKey, progress)
            }
        })
    }

    fun startLiveness(activity: FragmentActivity, livenessOptionInput: LivenessOption) {
        // While hasRallaLiaContext reports true, a toast is shown and neither a permission request
        // nor a liveness run starts.
        if (GalvavikApplication.instance().hasRallaLiaContext()) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.video_match_busy_tip))
            return
        }

        PermissionService.requestFromActivity(
            activity,
            PermissionService.getCameraPermissions(),
            object : PermissionService.PermissionCallback() {
                override fun onPermissionResult(
                    weakActivity: FragmentActivity?,
                    isGrantedSuccess: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>
                ) {
                    // A denial is ignored without feedback, and the launch uses the activity
                    // passed in, not weakActivity.
                    if (isGrantedSuccess) LivenessStarter.start(activity, LivenessActivity::class.java, livenessOptionInput)
                }
            }
        )
    }
}
