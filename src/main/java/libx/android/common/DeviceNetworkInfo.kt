package libx.android.common

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

/**
 * The device's model name, e.g. "Pixel 7".
 */
fun deviceAndroidModel(): String = Build.MODEL.orEmpty()

private fun telephony(): TelephonyManager? =
    AppInfoUtils.appContext?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

/**
 * The mobile network's operator code (MCC and MNC, e.g. "46001"), or "" without a network.
 */
fun deviceMncMcc(): String = try {
    telephony()?.networkOperator.orEmpty()
} catch (t: Throwable) {
    CommonLog.e("safeThrowable", t)
    ""
}

/**
 * The SIM card as "operator code,operator name,country", or "" without a SIM card.
 */
fun deviceSimInfo(): String = try {
    telephony()?.takeIf { it.simState == TelephonyManager.SIM_STATE_READY }
        ?.let { "${it.simOperator},${it.simOperatorName},${it.simCountryIso}" }
        .orEmpty()
} catch (t: Throwable) {
    CommonLog.e("safeThrowable", t)
    ""
}

/**
 * The connected Wi-Fi network as "ssid,bssid", or "" when Wi-Fi is off or not readable.
 */
@Suppress("DEPRECATION")
fun deviceWifiInfo(): String = try {
    val wifi = AppInfoUtils.appContext?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    wifi?.connectionInfo?.let { "${it.ssid},${it.bssid}" }.orEmpty()
} catch (t: Throwable) {
    CommonLog.e("safeThrowable", t)
    ""
}
