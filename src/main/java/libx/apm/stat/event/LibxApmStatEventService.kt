package libx.apm.stat.event

import libx.stat.android.event.LibxStatEventService

/**
 * APM events go out with the app's other event reports.
 */
object LibxApmStatEventService {

    fun onEvent(key: String?, subKeys: Map<String, String>?) {
        LibxStatEventService.onEvent(key, subKeys)
    }

    fun onEventWithJsonInfo(key: String?, jsonInfo: String?) {
        LibxStatEventService.onEventWithJsonInfo(key, jsonInfo)
    }
}
