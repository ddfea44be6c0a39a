/*
 * Reads per-CPU idle-state times from sysfs into a CpuIdleInfo. The first read asks CpuUtils once
 * for each CPU's idle-state count and then builds, for CPU i, one time file per state. Later reads
 * only re-read those files. buildInfo turns each CPU's file list into a single list of longs in
 * state order and stores the CpuIdleInfo in the inherited result.
 */
package cpu.monitor

import cputime.CpuIdleInfo
import libx.apm.insight.util.CpuUtils
import libx.apm.insight.util.FileUtils2
import java.io.BufferedReader
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class CpuIdleReader : StatReader() {
    // 状态是否被初始化
    private var initialized = false

    // cpu数目
    private var cpuCount = 0

    // 每个cpu的idle state数目
    private var coreCounts: List<Int>? = null

    // 每个cpu的每个idle state的total_time文件路径
    private val idleFiles: MutableList<List<File>> = CopyOnWriteArrayList()

    override fun read(): StatInfo? {
        // init state
        if (!initialized) {
            cpuCount = CpuUtils.getCpuCount()
            coreCounts = CpuUtils.getCpuIdleStateCounts()
            // The counts are fetched only once. If they come back null, no files are ever built
            // and every read returns null.
            initialized = true
        }

        // init files
        if (idleFiles.isEmpty()) {
            coreCounts?.also {
                // The list position i is used as the CPU number in the path, so the counts must be
                // ordered by CPU.
                for (i in it.indices) {
                    val f = ArrayList<File>()
                    for (j in 0 until it[i]) {
                        f.add(File("/sys/devices/system/cpu/cpu$i/cpuidle/state$j/time"))
                    }
                    idleFiles.add(f)
                }
            }
        }

        // read idle time
        result = buildInfo(idleFiles)
        return result
    }

    private fun buildInfo(list: List<List<File>>?): StatInfo? {
        var info: CpuIdleInfo? = null
        if (list != null && list.isNotEmpty()) {
            info = CpuIdleInfo()
            for (f in list) {
                val data = readLongs(f)
                // A CPU whose data is null is skipped, so later entries shift down and no longer
                // line up with CPU numbers.
                if (data != null) {
                    info.idleTimes.add(data)
                }
            }
        }
        return info
    }

    companion object {
        private fun readLongs(files: List<File>): List<Long>? {
            val result = ArrayList<Long>()
            for (file in files) {
                // A single file that cannot be opened discards that CPU's whole list, not just
                // that state.
                val reader: BufferedReader = FileUtils2.getBufferedReader(file) ?: return null
                try {
                    while (true) {
                        // Every line of every file goes into the same list, so each file is
                        // expected to hold one number.
                        val line = reader.readLine() ?: break
                        if (line.isEmpty()) break
                        result.add(line.toLong())
                    }
                } catch (e: Exception) {
                    // values read so far are kept
                } finally {
                    FileUtils2.closeReader(reader)
                }
            }
            return result
        }
    }
}
