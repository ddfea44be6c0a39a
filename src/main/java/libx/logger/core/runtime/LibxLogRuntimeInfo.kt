/*
 * Mutable record that tracks one log entry from its creation in newLogInfo until doWork writes it.
 * emitLog marks it load-finished, and doWork checks that flag, stamps the end time and writes
 * getLogContent at a level chosen from the attached LibxLogBody. startTimestamp is fixed at
 * construction, while the other fields change through setters.
 */
package libx.logger.core.runtime

import libx.logger.core.LibxLogBody

@PublishedApi
internal class LibxLogRuntimeInfo(
    private val startTimestamp: Long,
    private var endTimestamp: Long,
    private var isLoadFinished: Boolean = false,
    private var logBody: LibxLogBody? = null,
    private var logContent: String = "",
) {
    fun getLogBody(): LibxLogBody? = logBody
    fun getLogContent(): String = logContent
    fun isLoadFinished(): Boolean = isLoadFinished
    /**
     * doWork calls this just before writing, so endTimestamp minus startTimestamp spans from
     * creation to output. Until then both hold the creation time.
     */
    fun setEndTimestamp(value: Long) { endTimestamp = value }
    fun setLoadFinished(value: Boolean) { isLoadFinished = value }
    fun setLogBody(value: LibxLogBody?) { logBody = value }
    fun setLogContent(value: String) { logContent = value }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibxLogRuntimeInfo) return false

        if (startTimestamp != other.startTimestamp) return false
        if (endTimestamp != other.endTimestamp) return false
        if (isLoadFinished != other.isLoadFinished) return false
        if (logBody != other.logBody) return false
        if (logContent != other.logContent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startTimestamp.hashCode()
        result = 31 * result + endTimestamp.hashCode()
        result = 31 * result + isLoadFinished.hashCode()
        result = 31 * result + (logBody?.hashCode() ?: 0)
        result = 31 * result + logContent.hashCode()
        return result
    }

    override fun toString(): String =
        "LibxLogRuntimeInfo(startTimestamp=$startTimestamp, endTimestamp=$endTimestamp, isLoadFinished=$isLoadFinished, logBody=$logBody, logContent=$logContent)"
}
