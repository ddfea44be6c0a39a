/*
 * Keeps process-wide app state in two volatile flags: whether the app is in the foreground and
 * whether startup has finished. setForeground and markStarted write these flags. appStatus and
 * isPowerRestricted read them, and also read the device's power-save and idle modes from
 * PowerManager. Call markStarted once startup is done, or appStatus keeps reporting START_UP.
 */
package app.status

import android.content.Context
import android.os.PowerManager
import com.lanvalix.gim.sdk.common.GimContext
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.app.ReportAppStatus
import im.sso.PbImConn.OnlineStatus

object ForegroundStatus {

    @Volatile
    private var onlineStatus = OnlineStatus.kOnlineStatusBackground
    @Volatile
    private var started = false

    val appStatus: ReportAppStatus
        get() {
            // START_UP takes priority over everything else, so a foreground app still reports
            // START_UP before markStarted runs.
            if (!started) return ReportAppStatus.START_UP
            if (isForeground) return ReportAppStatus.FOREGROUND
            // If the application context is null or the service is not a PowerManager, both checks
            // below fail and the result is BACKGROUND.
            val powerManager = GimContext.applicationContext?.getSystemService(Context.POWER_SERVICE) as? PowerManager
            return when {
                // Power-save mode is checked before idle mode, so a device in both modes reports
                // POWER_SAVE_MODE.
                powerManager?.isPowerSaveMode == true -> ReportAppStatus.POWER_SAVE_MODE
                powerManager?.isDeviceIdleMode == true -> ReportAppStatus.DEVICE_IDLE
                else -> ReportAppStatus.BACKGROUND
            }
        }

    val isForeground: Boolean
        get() = onlineStatus == OnlineStatus.kOnlineStatusForeground


    /**
     * Unlike appStatus, this ignores the started flag. It returns false in the foreground, and
     * otherwise true when either power-save or device-idle mode is on.
     */
    fun isPowerRestricted(): Boolean {
        if (isForeground) return false
        val powerManager = GimContext.applicationContext?.getSystemService(Context.POWER_SERVICE) as? PowerManager
        return powerManager?.isPowerSaveMode == true || powerManager?.isDeviceIdleMode == true
    }

    fun getOnlineStatus(): OnlineStatus = onlineStatus

    fun setForeground(isForeground: Boolean) {
        onlineStatus = if (isForeground) {
            OnlineStatus.kOnlineStatusForeground
        } else {
            OnlineStatus.kOnlineStatusBackground
        }
        GimLog.sso.i("update foreground status : ${onlineStatus.name}")
    }

    fun markStarted() {
        this.started = true
    }
}
