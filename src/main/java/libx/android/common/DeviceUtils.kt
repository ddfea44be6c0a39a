package libx.android.common

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The device's Android id, or "" when it can't be read.
 */
@SuppressLint("HardwareIds")
fun deviceAndroidId(): String = try {
    AppInfoUtils.appContext?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }.orEmpty()
} catch (t: Throwable) {
    CommonLog.e("safeThrowable", t)
    ""
}

/**
 * The Android release the device runs, e.g. "14".
 */
fun deviceAndroidOS(): String = Build.VERSION.RELEASE.orEmpty()

/**
 * The mobile country code of the network (else of the SIM card), or "" when there is none.
 */
fun deviceMcc(): String {
    val telephony = AppInfoUtils.appContext?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val operator = telephony?.networkOperator?.takeIf { it.length >= 3 }
        ?: telephony?.simOperator?.takeIf { it.length >= 3 }
    return operator?.substring(0, 3).orEmpty()
}

/**
 * The device's model name, e.g. "Pixel 8".
 */
fun deviceAndroidModel(): String = Build.MODEL.orEmpty()

/**
 * The Android release the device runs, e.g. "14".
 */
fun deviceAndroidRelease(): String = Build.VERSION.RELEASE.orEmpty()

private fun telephony(): TelephonyManager? =
    AppInfoUtils.appContext?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

/**
 * The mobile country and network code of the network (else of the SIM card), e.g. "310260", or
 * "" when there is none.
 */
fun deviceMncMcc(): String {
    val telephony = telephony()
    return telephony?.networkOperator?.takeIf { it.length >= 5 }
        ?: telephony?.simOperator?.takeIf { it.length >= 5 }
        ?: ""
}

/**
 * What the SIM card reports: its state, operator code and name, and country.
 */
data class SimInfo(val state: Int, val operator: String, val operatorName: String, val countryIso: String)

/**
 * The SIM card's info, or null without telephony.
 */
fun deviceSimInfo(): SimInfo? = try {
    telephony()?.let { SimInfo(it.simState, it.simOperator.orEmpty(), it.simOperatorName.orEmpty(), it.simCountryIso.orEmpty()) }
} catch (t: Throwable) {
    CommonLog.e("safeThrowable", t)
    null
}

/**
 * The connected Wi-Fi's info, or null when it can't be read.
 */
@Suppress("DEPRECATION")
fun deviceWifiInfo(): android.net.wifi.WifiInfo? = try {
    (AppInfoUtils.appContext?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? android.net.wifi.WifiManager)?.connectionInfo
} catch (t: Throwable) {
    CommonLog.e("safeThrowable", t)
    null
}

fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

/**
 * The system's own locale (not the one the app may have set), as "language_COUNTRY".
 */
val originLocaleString: String
    @JvmName("originLocale") get() = getOriginLocaleString()

fun getOriginLocaleString(): String {
    val configuration = Resources.getSystem().configuration
    val locale = if (configuration.locales.isEmpty) Locale.getDefault() else configuration.locales[0]
    return locale.toString()
}

/**
 * Sets the locale of the context's resources; a null locale leaves them as they are.
 */
@Suppress("DEPRECATION")
fun updateConfigurationLocale(context: Context, locale: Locale?, from: String?) {
    if (locale == null) return
    try {
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        if (configuration.locales.isEmpty || configuration.locales[0] != locale) {
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    } catch (t: Throwable) {
        CommonLog.e("updateConfigurationLocale from $from", t)
    }
}

fun startService(context: Context?, serviceClass: Class<*>) {
    if (context == null) return
    try {
        context.startService(Intent(context, serviceClass))
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
    }
}

/**
 * Puts the text on the system clipboard.
 */
@JvmName("copyTextToClipboardOf")
fun copyTextToClipboard(text: String?) {
    text.copyTextToClipboard()
}

fun String?.copyTextToClipboard() {
    val clipboard = AppInfoUtils.appContext?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText("text", this.orEmpty()))
}

@JvmName("safeStringOf")
fun safeString(value: String?): String = value.safeString()

fun String?.safeString(): String = this ?: ""
