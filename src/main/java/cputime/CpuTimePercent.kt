/*
 * Holds CPU time share values for small, middle and big cores, each split into four bands plus a
 * sum, as a kotlinx.serialization model whose class and property keys are fixed by @SerialName.
 * All fifteen values start at 0f and are plain mutable floats that callers fill in; nothing here
 * computes or checks them.
 */
package cputime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 小核、中核、大核各自的 CPU 时间占比
 */
@Serializable
@SerialName("libx.apm.insight.cpu.info.CpuTimePercent")
class CpuTimePercent {
    @SerialName("scLow") var smallCoreLow = 0f

    @SerialName("scMidLow") var smallCoreMidLow = 0f

    @SerialName("scMidHigh") var smallCoreMidHigh = 0f

    @SerialName("scHigh") var smallCoreHigh = 0f

    @SerialName("scSum") var smallCoreSum = 0f


    @SerialName("mcLow") var middleCoreLow = 0f

    @SerialName("mcMidLow") var middleCoreMidLow = 0f

    @SerialName("mcMidHigh") var middleCoreMidHigh = 0f

    @SerialName("mcHigh") var middleCoreHigh = 0f

    @SerialName("mcSum") var middleCoreSum = 0f

    @SerialName("bcLow") var bigCoreLow = 0f

    @SerialName("bcMidLow") var bigCoreMidLow = 0f

    @SerialName("bcMidHigh") var bigCoreMidHigh = 0f

    @SerialName("bcHigh") var bigCoreHigh = 0f

    @SerialName("bcSum") var bigCoreSum = 0f


    override fun toString(): String {
        // Prints the Kotlin property names rather than the serialized keys, in declaration order.
        return "CpuTimePercent{" +
                "smallCoreLow=" + smallCoreLow +
                ", smallCoreMidLow=" + smallCoreMidLow +
                ", smallCoreMidHigh=" + smallCoreMidHigh +
                ", smallCoreHigh=" + smallCoreHigh  +
                ", smallCoreSum=" + smallCoreSum +
                ", middleCoreLow=" + middleCoreLow +
                ", middleCoreMidLow=" + middleCoreMidLow +
                ", middleCoreMidHigh=" + middleCoreMidHigh +
                ", middleCoreHigh=" + middleCoreHigh  +
                ", middleCoreSum=" + middleCoreSum +
                ", bigCoreLow=" + bigCoreLow +
                ", bigCoreMidLow=" + bigCoreMidLow +
                ", bigCoreMidHigh=" + bigCoreMidHigh +
                ", bigCoreHigh=" + bigCoreHigh  +
                ", bigCoreSum=" + bigCoreSum +
                '}'.toString()
    }
}
