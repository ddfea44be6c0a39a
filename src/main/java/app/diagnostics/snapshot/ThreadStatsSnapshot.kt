package app.diagnostics.snapshot

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * One thread-count sample: the process's threads (/proc/self/task), the threads of the root
 * thread group, the foreground activity, whether this is the main process (1 or 0) and its name.
 */
@Serializable
class ThreadStatsSnapshot(
    val procThreadCount: Int,
    val allThreadCount: Int,
    val scene: String,
    val isMainProcess: Int,
    val processName: String?,
) {

    fun toJson(): String {
        return Json.encodeToString(this)
    }
}
