/*
 * Builds throttled memory snapshots for the current process. Callers use createReport, which first
 * checks shouldReport; the interval there depends on foreground state, and passing the check
 * records the time. buildReport then reads process PSS through ActivityManager, plus the Java heap
 * from Runtime, VM size, graphics memory, and process and activity names. It returns null when no
 * usable PSS is available. maxMemoryCache is shared by all instances, while lastReportTime belongs
 * to each instance.
 */
package app.memory

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import apm.monitor.AppContextHolder
import app.foreground.AppForegroundTracker
import java.math.BigDecimal
import libx.apm.insight.memory.bean.MemoryReportData
import libx.apm.insight.util.ChatLog
import libx.apm.insight.util.ProcessUtils

class MemoryReporter {
    companion object {
        private var maxMemoryCache = -1L
    }

    private var lastReportTime = 0L

    private fun buildReport(): MemoryReportData? {
        val data = MemoryReportData()
        val maxMemory = getMaxMemory()
        val memoryInfo = getProcessMemoryInfo2(ProcessUtils.getMyPid(), AppContextHolder.getContext())
        // A missing info object, or a totalPss of zero or less, produces no report at all.
        if (memoryInfo == null || memoryInfo.totalPss <= 0) {
            return null
        }
        val isFront = isForeground()
        val currentJavaHeap = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()

        if (!isFront) {
            data.setType("BACK")
        } else {
            data.setType("FRONT")
        }

        data.setDalvikPss(memoryInfo.dalvikPss)
        data.setNativePss(memoryInfo.nativePss)
        data.setTotalPss(memoryInfo.totalPss)
        data.setJavaHeap(currentJavaHeap)
        data.setVmSize(ChatLog.getVmSize())

        if (currentJavaHeap > 0) {
            // Used heap divided by max heap, rounded half-up to four decimals: 100 MB used of 300
            // MB max gives 0.3333.
            val javaHeapUsedRate = BigDecimal(Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())
                .divide(BigDecimal(maxMemory), 4, BigDecimal.ROUND_HALF_UP)
            data.setJavaHeapUsedRate(javaHeapUsedRate.toDouble())
        }

        // The graphics stat arrives as a string. Blank or non-numeric values are skipped, which
        // leaves the field unset.
        memoryInfo.getMemoryStat("summary.graphics")?.let { graphicsValue ->
            if (graphicsValue.isNotBlank()) {
                try {
                    data.setGraphics(graphicsValue.toLong())
                } catch (ignore: Exception) {
                }
            }
        }

        data.setProcessName(ProcessUtils.getProcessName(AppContextHolder.getContext()))
        data.setIsMainProcess(if (ProcessUtils.isMainProcess(AppContextHolder.getContext())) 1 else 0)
        val scene = AppForegroundTracker.getInstance()?.getCurrentActivityName() ?: ""
        data.setScene(scene)
        return data
    }

    private fun getProcessMemoryInfo2(pid: Int, context: Context?): Debug.MemoryInfo? {
        if (context == null)
            return null
        return try {
            val infoList = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getProcessMemoryInfo(
                intArrayOf(pid)
            )
            // An empty result array throws here, and the catch turns that into null.
            infoList[0]
        } catch (e: Exception) {
            null
        }
    }

    private fun isForeground(): Boolean {
        return AppForegroundTracker.getInstance()?.isForeground() ?: false
    }

    private fun shouldReport(): Boolean {
        val interval = if (isForeground()) 12 * 1000 else 2 * 60 * 1000
        val now = System.currentTimeMillis()
        // The foreground interval is 12 s and the background interval 120 s. With the last report
        // at 100,000 ms, a foreground call at 112,000 is refused and one at 112,001 passes. The
        // first call passes because lastReportTime starts at 0. The time is recorded before
        // building, so a null build still uses up the interval.
        if (now - lastReportTime <= interval)
            return false
        lastReportTime = now
        return true
    }

    fun getMaxMemory(): Long {
        // The value is read once and kept. If the read throws, -1 remains and the next call tries
        // again.
        if (maxMemoryCache == -1L) {
            try {
                maxMemoryCache = Runtime.getRuntime().maxMemory()
            } catch (ignore: Exception) {
            }
        }
        return maxMemoryCache
    }

    fun createReport(): MemoryReportData? {
        if (!shouldReport()) {
            return null
        }
        return buildReport()
    }

}
