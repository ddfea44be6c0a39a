/*
 * Sends the device-id stat event. A null id is reported as an empty string, and the action code is
 * sent as its decimal text.
 */
package com.galvavik.android.sys

import app.analytics.StatReporter
import java.util.HashMap

object DeviceIdReporter {
    fun reportDeviceId(action: Int, deviceId: String?) {
        val params = HashMap<String, String>()
        params["bld_device_id"] = deviceId ?: ""
        params["action"] = action.toString()
        StatReporter.reportEvent("user_client_deviceid", params)
    }
}
