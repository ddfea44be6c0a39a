/*
 * Drops events that an interceptor rejects and passes the rest, with their non-null values as
 * JSON, to a SampleService, which reports the ones it keeps through LibxApmStatEventService.
 * Continuous events build up per id in a concurrent map. The end call removes the entry and sends
 * its merged steps and custom values through onEventSample.
 */
package libx.apm.stat.sample

import java.util.concurrent.ConcurrentHashMap
import libx.android.common.JsonBuilder
import libx.apm.stat.event.LibxApmStatEventService
import libx.apm.stat.sample.frequency.SampleFrequencyConfig
import libx.apm.stat.sample.frequency.service.SampleService
import libx.apm.stat.sample.interceptor.TimeSampleInterceptor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Samples APM events by type (see SampleFrequencyFactory) and reports those it keeps.
 * A continuous event gathers its steps, each with the milliseconds since its first step, and is
 * sampled and reported once as a whole when it ends.
 */
class LibxApmStatSampler(config: SampleFrequencyConfig) {

    private val service = object : SampleService(config) {
        override fun onRealEvent(key: String?, eventInfoJsonBuilder: JsonBuilder?) {
            LibxApmStatEventService.onEventWithJsonInfo(key, eventInfoJsonBuilder?.toString())
        }
    }

    private class Continuous(val startTime: Long) {
        val steps = LinkedHashMap<String, Long>()
        val custom = LinkedHashMap<String, Any?>()
    }

    private val continuousEvents = ConcurrentHashMap<String, Continuous>()

    private val interceptors = CopyOnWriteArrayList<TimeSampleInterceptor>()

    fun addSampleInterceptor(interceptor: TimeSampleInterceptor) {
        interceptors.addIfAbsent(interceptor)
    }

    /**
     * An event that any interceptor drops is not sampled, unless [jumpInterceptor] skips them.
     */
    fun onEventSample(type: Int, key: String, data: Map<String, Any?>?, jumpInterceptor: Boolean = false) {
        // any stops at the first interceptor that drops the key, so later interceptors do not
        // record the event as passed.
        if (!jumpInterceptor && interceptors.any { it.intercept(key) }) return
        service.onEvent(type, key, data.toJsonBuilder())
    }

    fun collectContinuousEvent(
        eventName: String,
        stepName: String?,
        customMap: Map<String, Any?>? = null,
        isEnd: Boolean = false,
        type: Int = 0,
        identity: String? = null,
    ) {
        // An identity keeps parallel runs of one event apart, e.g. upload#7 and upload#8, while
        // the report still goes under eventName.
        val id = if (identity == null) eventName else "$eventName#$identity"
        val now = System.currentTimeMillis()
        var data: LinkedHashMap<String, Any?>? = null
        while (true) {
            // Another thread may remove the entry between getOrPut and the lock; the check under
            // the lock then fails and the loop retries on a fresh entry.
            val event = continuousEvents.getOrPut(id) { Continuous(now) }
            val current = synchronized(event) {
                if (continuousEvents[id] !== event) return@synchronized false
                // Step times are relative: a step 1500 ms after the entry was created is stored as
                // 1500.
                if (stepName != null) event.steps[stepName] = now - event.startTime
                customMap?.let { event.custom.putAll(it) }
                if (isEnd && continuousEvents.remove(id, event)) {
                    // Only the thread whose remove succeeds reports. Custom values go in after the
                    // steps, so a custom key equal to a step name wins.
                    data = LinkedHashMap<String, Any?>(event.steps).apply { putAll(event.custom) }
                }
                true
            }
            if (current) break
        }
        data?.let { onEventSample(type, eventName, it) }
    }

    private fun Map<String, Any?>?.toJsonBuilder(): JsonBuilder {
        val builder = JsonBuilder()
        this?.forEach { (k, v) -> if (v != null) builder.append(k, v) }
        return builder
    }
}
