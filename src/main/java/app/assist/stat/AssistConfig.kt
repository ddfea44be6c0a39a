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
