/*
 * Sets up the device-fingerprint service and reports actions to it, adding the user id and the
 * Android ID to what it sends. init supplies the host, path, tenant and listener. Once the service
 * creates a device id, DeviceIdCreateListener passes the action code and that id on to
 * DeviceIdReporter.
 */
package com.galvavik.android.sys

import com.galvavik.android.GalvavikApplication
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.deviceAndroidId
import libx.stat.blued.print.BluedPrintDeviceIdCreateListener
import libx.stat.blued.print.BluedPrintService
import libx.stat.blued.print.model.BluedDeviceInfoConstant
import libx.stat.blued.print.model.BluedPrintAction
import libx.stat.blued.print.model.BluedPrintExtraConfig
import app.settings.AppCommonSp
import java.util.HashMap

object BluedPrintHelper {
    fun getBluedDeviceId(): String? {
        return BluedPrintService.bluedDeviceID()
    }

    fun init(debug: Boolean) {
        try {
            val host: String = AppCommonSp.bluedHost
            // Debug builds use the test tenant, and release builds use the plain one.
            val bluedTenant = if (debug) "test_galvavik" else "galvavik"
            val map = HashMap<String, Any?>()
            val deviceId: String = deviceAndroidId()
            map["did"] = deviceId
            // The debug flag is passed for both of the first two settings.
            val configuration = BluedPrintExtraConfig(debug, debug, "${GalvavikConfigSp.uid}", null, null, null, null,null, map, null)

            BluedPrintService.init(GalvavikApplication.getApplication(), host, "/passport/galvavik/device", bluedTenant, "", configuration, DeviceIdCreateListener())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun reportAction(action: Int) {
        // Unlike init, this call has no catch, so a failure here reaches the caller.
        val bluedAction: BluedPrintAction = BluedPrintAction.valueOf(action)
        val map = HashMap<String, Any?>()
        map[BluedDeviceInfoConstant.USERID] = GalvavikConfigSp.uid
        val deviceId: String = deviceAndroidId()
        map["did"] = deviceId
        BluedPrintService.uploadForAction(bluedAction, map)
    }

    class DeviceIdCreateListener : BluedPrintDeviceIdCreateListener {
        override fun onInitializeDeviceId(code: Int, action: BluedPrintAction, deviceId: String?, debugLogs: String?) {
            DeviceIdReporter.reportDeviceId(action.code, deviceId)
        }

    }
}
