package libx.apm.insight.util

import android.os.Build
import java.io.File

/**
 * The device's cores as the kernel lists them under /sys/devices/system/cpu.
 */
object CpuUtils {

    private const val CPU_DIR = "/sys/devices/system/cpu"
    private val cpuDirName = Regex("cpu[0-9]+")

    /** The number of cores; the runtime's count where the kernel lists none. */
    @get:JvmName("cachedCpuCount")
    val cpuCount: Int by lazy { getCpuCount() }

    fun getCpuCount(): Int {
        val cores = File(CPU_DIR).listFiles { f -> f.isDirectory && cpuDirName.matches(f.name) }?.size ?: 0
        return if (cores > 0) cores else Runtime.getRuntime().availableProcessors()
    }

    /** The "Hardware" line of /proc/cpuinfo, else the board's hardware name. */
    fun getCpuHardware(): String {
        var hardware: String? = null
        FileUtils2.readLinesFromFile("/proc/cpuinfo") { line ->
            if (hardware == null && line.startsWith("Hardware")) {
                hardware = line.substringAfter(':').trim()
            }
        }
        return hardware?.takeIf { it.isNotEmpty() } ?: Build.HARDWARE.orEmpty()
    }

    /** For each core, how many idle states it has; null when the kernel lists none. */
    fun getCpuIdleStateCounts(): List<Int>? {
        val counts = (0 until getCpuCount()).map { cpu ->
            File("$CPU_DIR/cpu$cpu/cpuidle").listFiles { f -> f.name.startsWith("state") }?.size ?: 0
        }
        return if (counts.any { it > 0 }) counts else null
    }

    /**
     * The frequency policies (policy0, policy4 ...) with their cores and frequencies; null when
     * the kernel lists none.
     */
    fun getCpuClusters(): List<CpuClusterInfo>? {
        val policies = File("$CPU_DIR/cpufreq").listFiles { f -> f.name.startsWith("policy") }
            ?.sortedBy { it.name.removePrefix("policy").toIntOrNull() ?: Int.MAX_VALUE }
        if (policies.isNullOrEmpty()) return null
        return policies.map { policy ->
            CpuClusterInfo(policy.name).apply {
                readNumbers(File(policy, "related_cpus")).mapTo(affectedCpuList) { it.toInt() }
                readNumbers(File(policy, "scaling_available_frequencies")).toCollection(freqList)
            }
        }
    }

    private fun readNumbers(file: File): List<Long> =
        runCatching { file.readText() }.getOrDefault("")
            .split(Regex("\\s+")).mapNotNull { it.toLongOrNull() }
}
