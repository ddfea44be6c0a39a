/*
 * Forwards live-streaming statistics to one ReportListener as a key string plus JSON or raw text,
 * and only after enable() has been called; before that every report call returns without effect.
 * Pull and push watch reports are throttled per stream id to at most one every five seconds, using
 * a map of last report times. Conference-start and status reports are not throttled.
 */
package live.statistics

import live.statistics.events.MediaLoginReportData
import live.statistics.events.MediaPlayReportData
import live.statistics.events.MediaPublishReportData
import java.util.HashMap

class LiveStatisticReporter {

    private val throttleMillis = 5000L
    /**
     * Keyed by stream id, including null; entries are never removed, so the map grows with each
     * distinct stream id.
     */
    private val lastReportTimes = HashMap<String?, Long>()

    // True when at least throttleMillis have passed since the last report for this stream
    private fun isIntervalElapsed(streamId: String?): Boolean {
        val currentTime = System.currentTimeMillis()
        // A stream with no recorded time counts from 0, so its first watch report passes the check
        // at any real clock time.
        val lastReportTime = lastReportTimes[streamId] ?: 0
        return currentTime - lastReportTime >= throttleMillis
    }

    //上报回调
    private var listener: ReportListener? = null
    private var enabled = false

    interface ReportListener {
        fun report(key: String, mediaReportBaseData: String)
    }

    fun reportConferenceStart(data: MediaLoginReportData) {
        if (!enabled) {
            return
        }
        listener?.report("LiveStatisticTypeConferenceStart", data.toJson())
    }

    fun reportPullWatch(data: MediaPlayReportData) {
        if (!enabled || !isIntervalElapsed(data.streamId)) {
            return
        }
        // The time is recorded even when no listener is set, so a dropped report still starts this
        // stream's 5000 ms window.
        lastReportTimes[data.streamId] = System.currentTimeMillis()
        listener?.report("LiveStatisticTypePullWatch", data.toJson())
    }

    fun reportPushWatch(data: MediaPublishReportData) {
        if (!enabled || !isIntervalElapsed(data.getStreamId())) {
            return
        }
        lastReportTimes[data.getStreamId()] = System.currentTimeMillis()
        listener?.report("LiveStatisticTypePushWatch", data.toJson())
    }


    fun reportPullStatus(data: String) {
        if (!enabled) {
            return
        }
        listener?.report("LiveStatisticTypePullStatus", data)
    }

    fun reportPushStatus(data: String) {
        if (!enabled) {
            return
        }
        listener?.report("LiveStatisticTypePushStatus", data)
    }

    fun setListener(listener: ReportListener?) {
        this.listener = listener
    }

    /**
     * 启用上报
     */
    fun enable() {
        // There is no way to disable; once on, reporting stays on for this instance.
        if (enabled) {
            return
        }
        enabled = true
    }
}
