/*
 * Reads one thread's stat file with the same steps as ProcStatReader.parse. It fills a
 * ThreadStatInfo and returns it, not null, on empty or short lines.
 */
package cpu.monitor

import cputime.ThreadStatInfo
import libx.apm.insight.util.FileUtils2
import java.io.BufferedReader
import java.io.File

class ThreadStatReader(tid: Long) : ProcStatReader() {
    init {
        // This runs after ProcStatReader's constructor, so the per-thread path replaces the
        // process path.
        path = "proc/self/task/$tid/stat"
    }

    protected override fun parse(file: File): StatInfo? {
        return readThreadStat(file, ThreadStatInfo())
    }

    private fun readThreadStat(file: File, result: ThreadStatInfo): StatInfo? {
        // Only a file that cannot be opened yields null here.
        var reader: BufferedReader? = FileUtils2.getBufferedReader(file) ?: return null
        try {
            var line: String = reader!!.readLine() ?: return result
            if (line.isEmpty()) return result
            line = line.trim()
            var temp: String = line.substring(0, line.lastIndexOf(separator))
            temp = temp.trim()
            var data: String = line.substring(line.lastIndexOf(separator) + 1, line.length)
            data = data.trim()
            val stat0 = temp.split("\\(".toRegex())
            val stat1 = data.split("\\s+".toRegex())
            // Fields 11 to 14 after the last ')' are summed and scaled by 10. With fewer than 15
            // fields, pid, name and cpuTime are left unset.
            if (stat0.size <= 1 || stat1.size <= 14) return result
            result.pid = stat0[0].trim().toInt()
            result.name = stat0[1].trim()
            result.cpuTime = 10L * (stat1[11].toInt() +
                    stat1[12].toInt() +
                    stat1[13].toInt() +
                    stat1[14].toInt())
        } catch (e: Exception) {
            // the partly filled result is returned
        } catch (e: Throwable) {
            // the partly filled result is returned
        } finally {
            FileUtils2.closeReader(reader!!)
        }
        return result
    }
}
