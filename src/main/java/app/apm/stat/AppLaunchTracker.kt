/*
 * Records app launch stages under apm_app_launch and, when the main screen resumes, a one-time
 * launch duration summary. onAppCreate must run first, because it sets the start time that
 * reportLaunchDuration subtracts from.
 */
package app.apm.stat

object AppLaunchTracker {
    private var launchStartNanos = 0L
    private var firstLaunch = true
    fun onAppCreate() {
        //app启动时间戳
        StatSamplerHolder.getSampler().collectContinuousEvent("apm_app_launch", "app_oncreate")
        launchStartNanos = System.nanoTime()
    }

    fun onAppCreated() {
        StatSamplerHolder.getSampler().collectContinuousEvent("apm_app_launch", "app_oncreated")
    }

    fun onMainResume() {
        StatSamplerHolder.getSampler().collectContinuousEvent("apm_app_launch", "main_onresume")
        reportLaunchDuration()
    }

    private fun reportLaunchDuration() {
        val customMap = HashMap<String, Any>()
        val physical = System.nanoTime() - launchStartNanos
        if (physical > 0) {
            // Nanoseconds become whole milliseconds: 2,500,000,000 ns gives 2500. A non-positive
            // difference is sent as 0.
            customMap["app_launch_duration"] = (physical / 1000000) //ms
        } else {
            customMap["app_launch_duration"] = 0
        }
        // The duration is worked out on every main resume, but only the first one is sent.
        if (firstLaunch) {
            StatSamplerHolder.getSampler().collectContinuousEvent("apm_app_launch", null, customMap, true, 0)
            firstLaunch = false
        }
    }
}
