/*
 * Collects per-cluster CPU frequency residency from sysfs. The first successful read builds one
 * time_in_state file per cluster from CpuUtils.getCpuClusters and pairs it, by index, with that
 * cluster's CPU count. buildInfo then turns each file into a frequency-to-time map through
 * readFreqTable and adds the map to a CpuFreqInfo. That CpuFreqInfo is also stored in the
 * inherited result field.
 */
package cpu.monitor

import cputime.CpuFreqInfo
import libx.apm.insight.util.CpuClusterInfo
import libx.apm.insight.util.CpuUtils
import libx.apm.insight.util.FileUtils2
import java.io.BufferedReader
import java.io.File

class CpuFreqReader : StatReader() {
    /**
     * Filled only once and never cleared; index i here matches index i in results.
     */
    private var files: MutableList<File> = ArrayList()
    private var results: MutableList<Int> = ArrayList()

    private fun buildInfo(files: List<File>?, results: List<Int>?): StatInfo? {
        if (files == null || files.isEmpty() || results == null || results.isEmpty()) return null
        // The two lists are always filled together. A file that cannot be opened is skipped, so
        // freqTimes may hold fewer maps than there are clusters.
        if (files.size != results.size) return null

        val info = CpuFreqInfo()
        for (i in 0 until files.size) {
            if (files[i] != null && results[i] != null) {
                val map: LinkedHashMap<Long, Long>? = readFreqTable(files[i], results[i])
                if (map != null) {
                    info.freqTimes.add(map)
                }
            }
        }
        return info
    }

    override fun read(): StatInfo? {
        // init files
        if (files.isEmpty()) {
            val clusters: List<CpuClusterInfo>? = CpuUtils.getCpuClusters()
            // Nothing was added, so the next call tries to build the lists again.
            if (clusters == null) {
                return null
            }
            for (cluster in clusters) {
                files.add(File("/sys/devices/system/cpu/cpufreq/" + cluster.name + "/stats/time_in_state"))
                results.add(cluster.affectedCpuList.size)
            }
        }

        // read freq
        result = buildInfo(files, results)
        return result
    }

    companion object {
        private fun readFreqTable(file: File, result: Int): LinkedHashMap<Long, Long>? {
            val reader: BufferedReader? = FileUtils2.getBufferedReader(file)
            if (reader == null) {
                return null
            }
            val map: LinkedHashMap<Long, Long> = LinkedHashMap()
            try {
                while (true) {
                    val line: String? = reader.readLine()
                    if (line == null || line.isEmpty()) {
                        break
                    }
                    val parts: List<String> = line.split("\\s+".toRegex())
                    if (parts.size <= 1) {
                        break
                    }
                    // Each time is multiplied by the cluster's CPU count, so "300000 1200" in a
                    // 4-CPU cluster is stored as 300000 -> 4800. LinkedHashMap keeps the file's
                    // line order.
                    map.put(parts[0].toLong(), result * parts[1].toLong())
                }
            } catch (e: Exception) {
                // entries read so far are kept
            } finally {
                FileUtils2.closeReader(reader)
            }
            return map
        }
    }
}
