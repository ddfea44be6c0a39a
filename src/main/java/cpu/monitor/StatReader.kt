/*
 * read turns path into a File once, passes that File to parse and keeps the outcome in result for
 * subclasses.
 */
package cpu.monitor

import java.io.File

open class StatReader {
    var path: String? = null
    protected var result: StatInfo? = null

    private var file: File? = null

    open fun read(): StatInfo? {
        val path = path ?: return null
        // The File is cached, so changing path after the first read has no effect.
        if (file == null) {
            file = File(path)
        }
        file?.also { result = parse(it) }
        return result
    }

    protected open fun parse(file: File): StatInfo? {
        return null
    }
}
