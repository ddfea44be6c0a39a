/*
 * Forwards each SDK event to the APM stat service, catching any Throwable and logging only the
 * event key.
 */
package com.galvavik.android.sys

import com.lanvalix.gim.sdk.tracker.EventSink
import libx.apm.stat.event.LibxApmStatEventService

object ApmEventTracker : EventSink {
    override fun onEvent(key: String, subKeys: Map<String, String>?) {
        try {
            LibxApmStatEventService.onEvent(key, subKeys)
        } catch (t: Throwable) {
            AppLog.error("上报错误:"+key)
        }
    }
}
