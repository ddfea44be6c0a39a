/*
 * Parses a time_in_state file, for this process by default or for one thread, into groups of
 * frequency-to-time maps. Lines starting with "cpu" are skipped. A new group begins whenever a
 * frequency is lower than the one before it, so a file that lists several clusters one after
 * another yields one map per cluster.
 */
package cpu.monitor

import cputime.CpuTimeInStateInfo
import libx.apm.insight.util.FileUtils2
import java.io.BufferedReader
import java.io.File

class CpuTimeInStateReader : StatReader {
    constructor(tid: Long = -1, p: String? = null) : super() {
        if (p != null) {
            // An explicit path is used even when a tid is also given.
            path = p
        } else if (tid == -1L) { // 1.设置了filePath，就只用这个filePath。
            path = "/proc/self/time_in_state"
        } else { // 2.没有设置filePath，且有tid，就是读取对应tid的文件。
            path = "/proc/self/task/$tid/time_in_state" // 读取指定线程的cpu time in state
        }
    }

    protected override fun parse(file: File): StatInfo? {
        return parseCpuTimes(file)
    }

    private fun parseCpuTimes(file: File): StatInfo? {
        val reader: BufferedReader? = FileUtils2.getBufferedReader(file)
        if (reader == null) {
            return null
        }
        val result = CpuTimeInStateInfo()
        var line: String?
        var key: Long = 0
        var value: Long
        var timesMap: LinkedHashMap<Long, Long>? = null
        var lastKey: Long = 0
        try {
            while (true) {
                line = reader.readLine()
                if (line == null || line.isEmpty()) {
                    break
                } else if (line.startsWith("cpu")) {
                    continue
                }
                val parts = line.split("\\s+".toRegex())
                if (parts.size <= 1) {
                    continue
                }
                key = parts[0].toLong()
                // The second column is multiplied by 10, so "300000 12" is stored as 300000 ->
                // 120.
                value = 10 * parts[1].toLong()
                // For example, a line with 300000 that follows 1800000 closes the current group. A
                // lastKey of 0 means no line has been read yet.
                if (lastKey != 0L && key < lastKey) {
                    result.addTimes(timesMap) // 一组时间结束，重开一组
                    timesMap = null
                }
                if (timesMap == null) timesMap = LinkedHashMap()
                timesMap.put(key, value)
                lastKey = key
            }
        } catch (e: Exception) {
            // the group being read is dropped
            return result
        } finally {
            FileUtils2.closeReader(reader)
        }
        // The last group has no lower key after it, so it is added here.
        result.addTimes(timesMap)
        return result
    }

}
