/*
 * Implements the monitor listener by forwarding each callback to EventReporter, or straight to the
 * sampler for base events. Battery reports also produce a temperature event, but only when the
 * temperature changed since the last one sent. The class is open, so subclasses may override
 * callbacks.
 */
package app.apm.stat

import app.assist.stat.AssistStat
import app.cdn.CdnReportItem
import apm.monitor.InsightMonitor
import battery.report.BatteryReportData
import battery.report.BatteryTemperatureReportData
import file.usage.FileUsageReportData
import libx.apm.insight.cpu.CpuCacheItem
import libx.apm.insight.memory.bean.MemoryReportData
import app.diagnostics.snapshot.ThreadStatsSnapshot

open class ReportDispatcher : InsightMonitor.MonitorListener {
    private var lastBatteryLevel = 0f
    override fun onBaseEvent(key: String, params: Map<String, Any?>?) {
        StatSamplerHolder.getSampler().onEventSample(0, key, params)
    }

    override fun onMediaReport(key: String, json: String) {
        EventReporter.reportJson(key, json)
    }

    override fun onCpuReport(cpuCacheItem: CpuCacheItem, baseStat: AssistStat.BaseStat) {
        EventReporter.reportCpu(cpuCacheItem, baseStat)
    }

    override fun onThreadReport(threadCacheItem: ThreadStatsSnapshot) {
        EventReporter.reportThread(threadCacheItem)
    }

    override fun onCdnReport(cdnReportItem: CdnReportItem, params: Map<String, Any?>?) {
        EventReporter.reportCdn(cdnReportItem, params)
    }

    override fun onMemoryReport(memoryReportData: MemoryReportData) {
        EventReporter.reportMemory(memoryReportData)
    }

    override fun onFileUsageReport(fileUsageReportData: FileUsageReportData) {
        EventReporter.reportFileUsage(fileUsageReportData)
    }

    override fun onBatteryReport(batteryReportData: BatteryReportData) {
        EventReporter.reportBattery(batteryReportData)
        val temperature = batteryReportData.temperature
        // lastBatteryLevel holds the last temperature sent, compared as an exact float. Readings
        // of 31.5, 31.5 and 32.0 send two temperature events. Because it starts at 0f, a first
        // reading of 0 sends none.
        if (lastBatteryLevel == temperature) return
        EventReporter.reportTemperature(BatteryTemperatureReportData(temperature))
        lastBatteryLevel = temperature
    }
}
