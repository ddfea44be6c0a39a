/*
 * Forwards named events with string parameters to one optional EventSink, logging each attempt.
 * getCommonParams builds a fresh map of the SDK version and the current uid under ReportKeys
 * names.
 */
package com.lanvalix.gim.sdk.tracker

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.GimManager

object EventReporter {
    private var tracker: EventSink? = null

    fun getCommonParams(): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        with(ReportKeys) {
            params[sdkVersion] = "2015003"
            params[imUid] = GimManager.getInstance().getCurrentUid()
        }
        return params
    }

    suspend fun postEvent(key: String, subKeys: Map<String, String>?) {
        // Events posted before setTracker is called are logged and dropped, not queued.
        if (tracker == null) {
            GimLog.tracker.d("tracker is null, return. event: $key, value :$subKeys")
            return
        }
        GimLog.tracker.d("tracker post event: $key, value :$subKeys")
        tracker?.onEvent(key, subKeys)
    }

    fun setTracker(tracker: EventSink) {
        this.tracker = tracker
    }
}
