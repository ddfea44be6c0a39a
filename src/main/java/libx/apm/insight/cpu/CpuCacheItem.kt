/*
 * Holds one CPU sample, filled in field by field by CpuDataAssembler.create and turned into JSON
 * by toJson or into a readable line by toString.
 */
package libx.apm.insight.cpu

import cputime.CpuTimePercent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
open class CpuCacheItem {
    var type: TypeEnum = TypeEnum.FRONT

    /**
     * Stamped once when the object is built and written under the JSON key ts.
     */
    @SerialName("ts")
    val timestamp: Long = System.currentTimeMillis()

    var systemCpuRate = 0.0
    var systemCpuSpeed = 0.0
    var procCpuRate = 0.0
    var mainThreadCpuRateInSystem = 0.0
    var mainThreadCpuRateInProc = 0.0

    var cpuTimePercent: CpuTimePercent? = null
    var threadSize = 0
    var scene: String? = null

    /**
     * Uses the default kotlinx Json settings, so every property name except ts is written as
     * declared here, and cpuTimePercent is encoded through its own serializer.
     */
    fun toJson(): String {
        return Json.encodeToString(this)
    }

    override fun toString(): String {
        return "CpuCacheItem{" +
                "type=" + type +
                ", ts=" + timestamp +
                ", systemCpuRate=" + systemCpuRate +
                ", systemCpuSpeed=" + systemCpuSpeed +
                " , procCpuRate=" + procCpuRate +
                ", mainThreadCpuRateInSystem=" + mainThreadCpuRateInSystem +
                ", mainThreadCpuRateInProc=" + mainThreadCpuRateInProc +
                ", cpuTimePercent=" + cpuTimePercent +
                ", threadSize=" + threadSize +
                ", scene=" + scene +
                '}'
    }

    enum class TypeEnum {
        FRONT, BACK
    }
}
