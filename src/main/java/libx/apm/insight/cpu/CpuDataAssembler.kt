/*
 * Builds CpuCacheItem samples and passes each one, with a stat snapshot, to the callback given at
 * construction. create only fills a new item. deliver forwards without filtering or buffering, so
 * each call reaches the callback once.
 */
package libx.apm.insight.cpu

import app.assist.stat.AssistStat
import apm.monitor.InsightMonitor
import app.foreground.AppForegroundTracker
import cputime.CpuTimePercent

class CpuDataAssembler(
    private val onCpuDataAssemblerCallback: OnCpuDataAssemblerCallback
) {

    fun deliver(cpuCacheItem: CpuCacheItem, baseStat: AssistStat.BaseStat) {
        onCpuDataAssemblerCallback.onCpuReport(cpuCacheItem, baseStat)
    }

    interface OnCpuDataAssemblerCallback : InsightMonitor.MonitorListener

    companion object {
        /**
         * Every numeric argument is copied unchanged; any rounding, such as for systemCpuSpeed, is
         * done by the caller.
         */
        fun create(
            typeEnum: CpuCacheItem.TypeEnum,
            systemCpuRate: Double,
            systemCpuSpeed: Double,
            procCpuRate: Double,
            mainThreadCpuRateInSystem: Double,
            mainThreadCpuRateInProc: Double,
            threadSize: Int,
            cpuTimePercent: CpuTimePercent?
        ): CpuCacheItem {
            val cpuCacheItem = CpuCacheItem()
            cpuCacheItem.type = typeEnum
            // Scene is the activity name the foreground tracker reports at build time, or null
            // when no tracker instance exists.
            cpuCacheItem.scene = AppForegroundTracker.getInstance()?.getCurrentActivityName()
            cpuCacheItem.systemCpuRate = systemCpuRate
            cpuCacheItem.systemCpuSpeed = systemCpuSpeed
            cpuCacheItem.procCpuRate = procCpuRate
            cpuCacheItem.mainThreadCpuRateInSystem = mainThreadCpuRateInSystem
            cpuCacheItem.mainThreadCpuRateInProc = mainThreadCpuRateInProc
            cpuCacheItem.threadSize = threadSize
            cpuCacheItem.cpuTimePercent = cpuTimePercent
            return cpuCacheItem
        }
    }
}
