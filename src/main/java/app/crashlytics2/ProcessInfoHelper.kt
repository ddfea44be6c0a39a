package app.crashlytics2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

object ProcessInfoHelper {

    /**
     * The result is always marked as a non-default process.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int
    ): ProcessDetails {
        return buildProcessInfo(
            processName = processName,
            pid = pid,
            importance = importance,
        )
    }

    /**
     * Unset pid and importance default to 0, and the process is non-default unless stated.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessDetails {
        return ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefaultProcess)
            .build()
    }

    /**
     * Returns an empty list when ActivityManager or its process list is unavailable. The default
     * process is the one whose name equals applicationInfo.processName.
     */
    fun findSameUidProcesses(context: Context): List<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName

        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        val sameUidProcesses = am?.runningAppProcesses
            ?.filterNotNull()
            ?.filter { it.uid == uid }
            ?: emptyList()

        // convert ActivityManager.RunningAppProcessInfo to ProcessDetails
        return sameUidProcesses.map { info ->
            ProcessDetails.builder()
                .setProcessName(info.processName)
                .setPid(info.pid)
                .setImportance(info.importance)
                .setDefaultProcess(info.processName == currentProcessName)
                .build()
        }
    }

    /**
     * If the current pid isn't in the running list, the fallback has importance 0, is non-default,
     * and its name may be empty below API 28.
     */
    fun getCurrentProcessInfo(context: Context): ProcessDetails {
        val pid = Process.myPid()
        val process = findSameUidProcesses(context).firstOrNull { it.pid == pid }
        return process ?: buildProcessInfo(
            processName = getProcessName(),
            pid = pid,
        )
    }

    /**
     * Returns the current process name.
     *
     * This method retrieves the name of the process in which the calling thread of control is running.
     * It uses different approaches based on the Android SDK version:
     * - For SDK 33 (Android 13) and above: uses Process.myProcessName()
     * - For SDK 28 (Android 9) to 32: uses Application.getProcessName()
     * - For versions below SDK 28: returns an empty string
     *
     * @return String The name of the current process, or an empty string if the process name can't be determined
     */
    private fun getProcessName(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // api 33
            Process.myProcessName()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // api 28
            Application.getProcessName() ?: ""
        } else {
            ""
        }
    }
}
