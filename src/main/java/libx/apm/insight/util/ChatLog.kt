package libx.apm.insight.util

/**
 * Reads the process's memory figures from /proc/self/status.
 */
object ChatLog {

    /** The process's virtual memory size (VmSize) in kB; 0 when it cannot be read. */
    fun getVmSize(): Long {
        var size = 0L
        FileUtils2.readLinesFromFile("/proc/self/status") { line ->
            if (line.startsWith("VmSize:")) {
                size = line.removePrefix("VmSize:").trim().substringBefore(' ').toLongOrNull() ?: 0L
            }
        }
        return size
    }
}
