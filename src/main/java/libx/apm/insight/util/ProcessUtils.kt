/*
 * Answers questions about the current process: its pid, its name, whether it is the main process,
 * and its thread ids. getProcessName finds the ActivityManager entry whose pid equals getMyPid,
 * and isMainProcess builds on that name.
 */
package libx.apm.insight.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

import java.io.File

object ProcessUtils {
    /**
     * -1 means not yet read; getMyPid fills it on the first call.
     */
    private var cachedPid = -1

    private fun isNumeric(file: File?, name: String?): Boolean {
        return try {
            // Only the name is checked; entries under /proc/self/task are named by thread id, so
            // non-numeric names are skipped.
            name!!.toLong()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    fun getProcessName(context: Context?): String? {
        if (context == null) {
            return null
        }

        val manager: ActivityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == getMyPid()) {
                return processInfo.processName
            }
        }
        // No running process entry matched our pid.
        return null
    }

    fun getThreadIds(): ArrayList<Long> {
        val threadIds = ArrayList<Long>()
        val tasksDir = File("/proc/self/task/")
        val files = tasksDir.listFiles { file: File?, s: String? ->
            isNumeric(file, s)
        }
        if (files != null) {
            for (file in files) {
                val name = file.name
                threadIds.add(name.toLong())
            }
        }
        return threadIds
    }

    fun isMainProcess(context: Context?): Boolean {
        if (context == null) {
            return false
        }

        val processName = getProcessName(context)
        // A name containing ':' belongs to a secondary process, so "com.app:push" fails while
        // "com.app" passes only if it equals packageName.
        return processName != null &&
                !processName.contains(":") && processName == context.packageName
    }

    fun getMyPid(): Int {
        if (cachedPid == -1) {
            cachedPid = Process.myPid()
        }
        return cachedPid
    }
}
