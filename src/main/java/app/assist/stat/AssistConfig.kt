package app.assist.stat

/**
 * Fixed flags: every statistic enabled, debug disabled.
 */
class AssistConfig {
    val cpuStatEnabled: Boolean = true
    val threadStatEnabled: Boolean = true
    val processStatEnabled: Boolean = true
    val freqStatEnabled: Boolean = true
    val debugEnabled: Boolean = false

    fun isCpuUsageEnabled(): Boolean = cpuStatEnabled

    fun isThreadStatEnabled(): Boolean = threadStatEnabled

    /** Time in state is read from the CPU frequency tables. */
    fun isTimeInStateEnabled(): Boolean = freqStatEnabled

    fun isThreadTimeInStateEnabled(): Boolean = threadStatEnabled && freqStatEnabled

    /** Every thread of the process is sampled, not only the main one. */
    fun isMainThreadOnly(): Boolean = false

    companion object {
        /**
         * One shared instance is returned to every caller.
         */
        private val default = AssistConfig()
        public fun getDefault(): AssistConfig {
            return default
        }
    }
}
