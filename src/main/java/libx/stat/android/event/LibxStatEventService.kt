package libx.stat.android.event

import libx.stat.android.LibxStatService
import org.json.JSONObject

/**
 * Reports one event under its key.
 */
object LibxStatEventService {

    fun onEvent(key: String?, subKeys: Map<String, String>?) {
        if (key.isNullOrEmpty()) return
        val params = JSONObject()
        subKeys?.forEach { (k, v) -> params.put(k, v) }
        LibxStatService.buildReport(key, params)?.let { LibxStatService.upload(it) }
    }

    /** [jsonInfo] is the event's parameters as a JSON object. */
    fun onEventWithJsonInfo(key: String?, jsonInfo: String?) {
        if (key.isNullOrEmpty()) return
        val params = runCatching { JSONObject(jsonInfo.orEmpty()) }.getOrElse { JSONObject() }
        LibxStatService.buildReport(key, params)?.let { LibxStatService.upload(it) }
    }
}
