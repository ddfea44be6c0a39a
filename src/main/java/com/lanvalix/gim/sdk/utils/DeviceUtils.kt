/*
 * Collects device and locale details. The Android ID and the OS-and-model string are looked up
 * once and cached in fields, while the timezone offset and app language are recomputed on each
 * call. Lookup failures are logged and leave the cached value null.
 */
package com.lanvalix.gim.sdk.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.lanvalix.gim.sdk.common.log.GimLog
import java.net.URLEncoder
import java.util.TimeZone

internal object DeviceUtils {
    private var androidId: String? = null

    fun getAndroidId(context: Context): String? {
        // A null or blank cached ID triggers another lookup, so a failed read is retried on the
        // next call.
        if (androidId.isNullOrBlank()) {
            kotlin.runCatching {
                androidId = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID,
                )
            }.onFailure {
                GimLog.sso.e(it)
            }
        }
        return androidId
    }

    private var deviceInfo: String? = null

    /**
     * 获取设备信息
     */
    fun getDeviceInfo(): String? {
        if (deviceInfo.isNullOrBlank()) {
            kotlin.runCatching {
                val osVersion = Build.VERSION.RELEASE
                val deviceModel = Build.MODEL
                val encodedOsVersion = URLEncoder.encode(osVersion, "UTF-8")
                val encodedDeviceModel = URLEncoder.encode(deviceModel, "UTF-8")
                // Example: release "14" and model "ABC 12" give "android-14-ABC+12", because URL
                // encoding turns the space into a plus.
                deviceInfo = "android-$encodedOsVersion-$encodedDeviceModel"
            }.onFailure {
                GimLog.sso.e(it)
            }
        }
        return deviceInfo
    }

    /**
     * 时区偏移量（秒）
     */
    fun getTimezoneOffsetSeconds(): Int {
        val timeZone = TimeZone.getDefault()
        // rawOffset ignores daylight saving; a zone at UTC+8 gives 28,800,000 ms, which becomes
        // 28800.
        val offsetMillis = timeZone.rawOffset
        return offsetMillis / 1000
    }

    fun getAppLanguage(): String {
        val locale = AppInfoHolder.getLocale().toString()
        // A Chinese locale with a region, such as zh_CN, maps to zh_TW; a bare "zh" or "en_US"
        // falls through to the language code, "zh" or "en".
        return if (locale.startsWith("zh_")) {
            "zh_TW"
        } else {
            AppInfoHolder.getLocale().language
        }
    }
}
