/*
 * Holds settings for one liveness run: task count, per-task and total durations, and an optional
 * result listener.
 */
package libx.liveness

data class LivenessOption(
    val taskNum: Int,
    val singleTaskDuration: Long,
    val totalDuration: Long,
    val livenessResultListener: LivenessResultListener?,
)
