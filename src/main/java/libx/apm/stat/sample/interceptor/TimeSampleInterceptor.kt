package libx.apm.stat.sample.interceptor

import java.util.concurrent.ConcurrentHashMap

/**
 * Lets each of the given events through at most once per interval: a later sample of the same
 * event inside the interval is dropped. A null interval means [DEFAULT_INTERVAL_MILLIS]; events
 * not listed always pass.
 */
class TimeSampleInterceptor(intervalMillis: Long?, private val eventKeys: List<String>) {

    companion object {
        const val DEFAULT_INTERVAL_MILLIS = 30 * 60 * 1000L
    }

    private val intervalMillis = intervalMillis ?: DEFAULT_INTERVAL_MILLIS
    private val lastPassed = ConcurrentHashMap<String, Long>()

    /** True when the event is to be dropped. */
    fun intercept(key: String, now: Long = System.currentTimeMillis()): Boolean {
        if (key !in eventKeys) return false
        var dropped = false
        lastPassed.compute(key) { _, last ->
            if (last != null && now - last < intervalMillis) {
                dropped = true
                last
            } else now
        }
        return dropped
    }
}
