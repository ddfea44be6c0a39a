package updateinstall

import app.update2.AppUpdateLog
import com.google.android.play.core.appupdate.AppUpdateManager
import libx.android.common.CommonLog

/**
 * Installs the update the store has downloaded; [fromTag] says who asked. Any error is logged and
 * swallowed, so a failed install never crashes the caller.
 */
fun AppUpdateManager.installSafely(fromTag: String) {
    AppUpdateLog.d("GPUpdate install, fromTag:$fromTag")
    try {
        completeUpdate()
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }
}
