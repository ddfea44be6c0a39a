/*
 * Produces a thread-count snapshot at most once per interval. collectSnapshot first asks
 * shouldSample, which reads the foreground state to choose a 12 s or 120 s gap and stamps
 * lastSampleTime. It then fills the snapshot from the /proc task count, the root thread group's
 * active count, the current activity name and the process identity. lastSampleTime is the only
 * state the methods share.
 */
package app.diagnostics.sampling

import android.os.Looper
import apm.monitor.AppContextHolder
import app.diagnostics.snapshot.ThreadStatsSnapshot
import app.foreground.AppForegroundTracker
import libx.apm.insight.util.ProcessUtils
import java.io.File

class ThreadStatsSampler {

    private var lastSampleTime: Long = 0

    /**
     * 采集当前应用总线程数
     */
    private fun countAllThreads(): Int {
        val mainLooper = Looper.getMainLooper()
        // Climbs from the main thread's group to the root group, so activeCount includes threads
        // in every subgroup and not only the main thread's own group.
        var currentGroup: ThreadGroup = mainLooper.thread.threadGroup
        while (true) {
            val parent = currentGroup.parent ?: break
            currentGroup = parent
        }
        return currentGroup.activeCount()
    }

    /**
     * 采集当前应用进程总线程数
     */
    private fun countProcThreads(): Int =
        try {
            // Each entry under /proc/self/task is one kernel thread of this process; a null
            // listing or any other failure is caught and yields 0.
            File("/proc/self/task/").listFiles().size
        } catch (e: Exception) {
            0
        }


    /**
     * 采集频率控制 加快是在前台关键页面
     */
    private fun isFastSamplingEnabled(): Boolean =
        AppForegroundTracker.getInstance()?.isForeground() ?: false

    private fun shouldSample(): Boolean {
        val samplingInterval = if (isFastSamplingEnabled()) 12000 else 120000
        val currentTime = System.currentTimeMillis()
        // Example: in the foreground with the last sample at 1000 ms, a time of 13001 gives a gap
        // of 12001, which is over 12000, so the time is stored and sampling goes ahead; at exactly
        // 13000 it returns false.
        if (currentTime - lastSampleTime > samplingInterval) {
            lastSampleTime = currentTime
        } else {
            return false
        }
        return true
    }

    fun collectSnapshot(): ThreadStatsSnapshot? =
        if (!shouldSample()) {
            null
        } else {
            val tracker = AppForegroundTracker.getInstance()
            ThreadStatsSnapshot(
                countProcThreads(),
                countAllThreads(),
                tracker?.getCurrentActivityName() ?: "",
                if (ProcessUtils.isMainProcess(AppContextHolder.instance.getContext())) 1 else 0,
                ProcessUtils.getProcessName(AppContextHolder.instance.getContext())
            )
        }
}
