/*
 * Sends "apm_app_start" and "apm_app_end" events to a callback on each foreground and background
 * transition, each carrying whole seconds since the previous transition. A single lastTimestamp
 * from SystemClock.elapsedRealtime is reset on every transition. So a start event measures time
 * spent in background and an end event measures time spent in foreground. resumedFromBackground
 * becomes true after the first onForeground, so only the first start event checks for a new
 * install.
 */
package app.foreground

import android.os.SystemClock
import libx.apm.insight.util.ApmInsightLog
import libx.apm.insight.util.ApmInsightStore
import java.util.HashMap

class AppDurationReporter(onAutoTrackCallback: EventCallback) : ForegroundListener {

    interface EventCallback {
        fun onEvent(key: String, map: Map<String, Any>?)
    }

    private val tracker: EventCallback
    private var lastTimestamp: Long = 0
    private var resumedFromBackground = false
    init {
        tracker = onAutoTrackCallback
    }
    /**
     * Returns 0 while no transition has been recorded, otherwise truncates to whole seconds, e.g.
     * 2500 ms gives 2.
     */
    private fun getCostSeconds(originTimestamp: Long, ): Long {
        if (originTimestamp == 0L) {
            return 0
        }
        val totalMillis = SystemClock.elapsedRealtime() - originTimestamp
        if (totalMillis == 0L) {
            return 0
        }
        return totalMillis / 1000
    }

    override fun onForeground(isChangingConfigurations: Boolean) {
        // The field is passed before reportAppStart overwrites it, so duration is the gap since
        // the last background event, which is 0 on the first launch.
        reportAppStart(isChangingConfigurations, lastTimestamp)
        // Set only after reporting, so the first start event carries resume_from_background = 0
        // and is_new_install.
        resumedFromBackground = true
    }

    private fun reportAppStart(isChangingConfigurations: Boolean, lastTimestamp: Long) {
        try {
            this.lastTimestamp = SystemClock.elapsedRealtime()
            val value = HashMap<String, Any>()
            value["resume_from_background"] = if (resumedFromBackground) 1 else 0
            if (!resumedFromBackground) {
                value["is_new_install"] = if (ApmInsightStore.checkFirstInstall()) 1 else 0
            }
            value["duration"] = getCostSeconds(lastTimestamp)
            value["is_change_configuration"] = if (isChangingConfigurations) 1 else 0
            tracker.onEvent("apm_app_start", value)
        } catch (e: Exception) {
            ApmInsightLog.e(e)
        }
    }

    override fun onBackground(isChangingConfigurations: Boolean) {
        reportAppEnd(isChangingConfigurations)
    }

    private fun reportAppEnd(isChangingConfigurations: Boolean) {
        try {
            // The old timestamp is kept before being replaced, so duration spans the last
            // foreground period.
            val cost = lastTimestamp
            lastTimestamp = SystemClock.elapsedRealtime()
            val value = HashMap<String, Any>()
            value["duration"] = getCostSeconds(cost)
            value["is_change_configuration"] = if (isChangingConfigurations) 1 else 0
            tracker.onEvent("apm_app_end", value)
        } catch (e: Exception) {
            ApmInsightLog.e(e)
        }

    }
}
