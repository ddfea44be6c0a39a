package libx.apm.insight.util

/**
 * Told each non-empty line that FileUtils2.readLinesFromFile reads.
 */
fun interface LineCallback {
    fun onLine(line: String)
}
