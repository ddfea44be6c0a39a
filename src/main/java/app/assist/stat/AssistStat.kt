/*
 * Declares a CPU statistics source that exposes its config and collector and can be started,
 * stopped and snapshotted. Its snapshot is a BaseStat holding CPU hardware text, which encodes
 * itself with the default Json instance.
 */
package app.assist.stat

import app.cpu.monitor.CpuStatCollector
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

interface AssistStat {
    val assistConfig: AssistConfig
    val monitor: CpuStatCollector

    fun start()

    fun stop(): AssistStat

    fun snapshot(): BaseStat

    @Serializable
    @SerialName("libx.apm.insight.cpu.assist.IAssistStat.BaseStat")
    class BaseStat {
        var cpuHardware: String? = null

        companion object {}

        fun toJsonString(): String {
            val jsonParser = Json
            return jsonParser.encodeToString(serializer(), this)
        }
    }
}
