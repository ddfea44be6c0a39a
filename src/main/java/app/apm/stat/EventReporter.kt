/*
 * Turns monitor data objects into sampler events. Each method serializes its input to JSON and
 * parses it back. When the result is a JSON object, its entries are copied into a fresh map, which
 * goes to onEventSample with a fixed event key and 0. ReportDispatcher routes monitor callbacks to
 * these methods. When parsing yields something other than an object, the event is still sent, with
 * an empty map.
 */
package app.apm.stat

import app.assist.stat.AssistStat
import app.cdn.CdnReportItem
import battery.report.BatteryReportData
import battery.report.BatteryTemperatureReportData
import file.usage.FileUsageReportData
import json.Json
import libx.apm.insight.cpu.CpuCacheItem
import libx.apm.insight.memory.bean.MemoryReportData
import app.diagnostics.snapshot.ThreadStatsSnapshot

object EventReporter {
    /**
     * Unlike the other methods, this one takes the event key from the caller and uses the JSON
     * string as given. A JSON array, for example, is sent as an event with no fields.
     */
    fun reportJson(key: String, json: String) {
        val customMap: HashMap<String, Any?> = HashMap()
        val parsed = Json.parse(json)
        if (parsed is Map<*, *>) {
            // The unchecked cast treats every key as a String and keeps the values as parsed.
            customMap.putAll(parsed as Map<String, Any?>)
        }
        StatSamplerHolder.getSampler().onEventSample(0, key, customMap)
    }

    fun reportCpu(cpuCacheItem: CpuCacheItem, baseStat: AssistStat.BaseStat) {
        val customMap: HashMap<String, Any?> = HashMap()
        val parsed = Json.parse(cpuCacheItem.toJson())
        if (parsed is Map<*, *>) {
            customMap.putAll(parsed as Map<String, Any?>)
        }
        val baseStatParsed = Json.parse(baseStat.toJsonString())
        // The base stat fields are copied second, so on a shared key the base stat's value
        // replaces the CPU item's value.
        if (baseStatParsed is Map<*, *>) {
            customMap.putAll(baseStatParsed as Map<String, Any?>)
        }
        StatSamplerHolder.getSampler().onEventSample(0, "apm_cpu", customMap)
    }

    fun reportFileUsage(fileUsageReportData: FileUsageReportData) {
        val customMap: HashMap<String, Any?> = HashMap()
        val parsed = Json.parse(fileUsageReportData.toJson())
        if (parsed is Map<*, *>) {
            customMap.putAll(parsed as Map<String, Any?>)
        }
        StatSamplerHolder.getSampler().onEventSample(0, "apm_fileusage_download", customMap)
    }

    fun reportThread(threadReportData: ThreadStatsSnapshot) {
        val customMap: HashMap<String, Any?> = HashMap()
        val parsed = Json.parse(threadReportData.toJson())
        if (parsed is Map<*, *>) {
            customMap.putAll(parsed as Map<String, Any?>)
        }
        StatSamplerHolder.getSampler().onEventSample(0, "apm_thread_insight", customMap)
    }

    fun reportMemory(memoryReportData: MemoryReportData) {
        val customMap: HashMap<String, Any?> = HashMap()
        val parsed = Json.parse(memoryReportData.toJson())
        if (parsed is Map<*, *>) {
            customMap.putAll(parsed as Map<String, Any?>)
        }
        StatSamplerHolder.getSampler().onEventSample(0, "apm_memory_insight", customMap)
    }

    fun reportCdn(cdnReportItem: CdnReportItem, map: Map<String, Any?>?) {
        val customMap: HashMap<String, Any?> = HashMap()
        val parsed = Json.parse(cdnReportItem.toJson())
        if (parsed is Map<*, *>) {
            customMap.putAll(parsed as Map<String, Any?>)
        }
        // Caller entries are copied last and override JSON fields with the same key. A null map
        // adds nothing.
        if (map != null) {
            customMap.putAll(map)
        }
        StatSamplerHolder.getSampler().onEventSample(0, "apm_cdn", customMap)
    }

    fun reportBattery(batteryReportData: BatteryReportData) {
        val customMap: HashMap<String, Any?> = HashMap()
        val parsed = Json.parse(batteryReportData.toJson())
        if (parsed is Map<*, *>) {
            customMap.putAll(parsed as Map<String, Any?>)
        }
        StatSamplerHolder.getSampler().onEventSample(0, "apm_battery_insight", customMap)
    }

    fun reportTemperature(batteryTemperatureReportData: BatteryTemperatureReportData) {
        val customMap: HashMap<String, Any?> = HashMap()
        // ReportDispatcher calls this only when the battery temperature differs from the previous
        // report.
        val parsed = Json.parse(batteryTemperatureReportData.toJson())
        if (parsed is Map<*, *>) {
            customMap.putAll(parsed as Map<String, Any?>)
        }
        StatSamplerHolder.getSampler().onEventSample(0, "apm_temperature_insight", customMap)
    }
}
