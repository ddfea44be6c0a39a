/*
 * Parses a single-line stat file for this process into a ProcStatInfo that holds the pid, the name
 * and a summed CPU time. ThreadStatReader reuses the separator and the same parsing steps with a
 * per-thread path.
 */
package cpu.monitor

import cputime.ProcStatInfo
import libx.apm.insight.util.FileUtils2
import java.io.BufferedReader
import java.io.File

open class ProcStatReader : StatReader {
    constructor() {
        path = "proc/self/stat"
    }

    protected val separator = ')'
    private var cursor = -1

    protected override fun parse(file: File): StatInfo? {
        val result = ProcStatInfo()
        var reader: BufferedReader? = FileUtils2.getBufferedReader(file) ?: return result
        try {
            var line: String = reader!!.readLine() ?: return result
            // An empty line gives null, while a missing reader or a missing line gives an empty
            // ProcStatInfo.
            if (line.isEmpty()) return null
            line = line.trim()
            // The name sits inside parentheses, so text before the last ')' holds pid and name, and
            // text after it holds the remaining fields.
            var temp: String = line.substring(0, line.lastIndexOf(separator))
            temp = temp.trim()
            var data: String = line.substring(line.lastIndexOf(separator) + 1, line.length)
            data = data.trim()
            val stat0 = temp.split("\\(".toRegex())
            val stat1 = data.split("\\s+".toRegex())
            // At least 15 fields are needed after ')', because indices 11 to 14 are read.
            if (stat0.size <= 1 || stat1.size <= 14) return null
            result.pid = stat0[0].trim().toInt()
            result.name = stat0[1].trim()
            // These four fields are summed and then scaled by 10.
            result.cpuTime = 10L * ((stat1[11]).toInt() +
                    (stat1[12]).toInt() +
                    (stat1[13]).toInt() +
                    (stat1[14]).toInt())
        } catch (e: Exception) {
            // the partly filled result is returned
        } finally {
            FileUtils2.closeReader(reader!!)
        }
        return result
    }
}
