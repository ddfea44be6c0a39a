// Stand-in for the liveness SDK's detection screen: the face check needs the camera and a face
// detection engine, which this build has none of, so the screen reports a failed detection to the
// flow's listener and shows the style's failure dialog.
package libx.liveness

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import liveness.log.LivenessDebugLog

abstract class LivenessBaseActivity : AppCompatActivity() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun getUiStyle(): LivenessUiStyle = DetectFailedUiStyle(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        val style = getUiStyle()
        window.decorView.setBackgroundColor(style.backgroundColor)
        val debugLog = LivenessDebugLog().apply {
            startTime = System.currentTimeMillis()
            openCameraPermission = ContextCompat.checkSelfPermission(
                this@LivenessBaseActivity, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        }
        LivenessLog.d("liveness: no face detection engine, the check fails")
        LivenessOptionHolder.currentOption?.livenessResultListener?.onLivenessFailed(
            LivenessTaskType.Unknown, LivenessFailReason.FaceDetectionFail, debugLog
        )
        style.showDialog()
    }
}
