package libx.apm.insight.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import libx.android.common.AppInfoUtils

/**
 * CPU time used by this process, and how many processes the app runs.
 */
object CpuTimeUtils {

    /** Milliseconds of CPU time this process has used. */
    fun getProcessCpuTime(): Long = Process.getElapsedCpuTime()

    /** The app's running processes; at least 1 (this one). */
    fun getCpuProcessCount(): Int {
        val manager = AppInfoUtils.appContext?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val uid = Process.myUid()
        val count = manager?.runningAppProcesses?.count { it.uid == uid } ?: 0
        return count.coerceAtLeast(1)
    }
}
