package libx.android.common

import android.content.Context
import android.net.ConnectivityManager

/**
 * Kinds of network the device can be on.
 */
enum class NetType {
    NONE, WIFI, MOBILE, ETHERNET, OTHER
}

/**
 * The access point of the active network: its type name and the extra info it reports.
 */
data class APNInfo(val network: String, val extraInfo: String?)

@Suppress("DEPRECATION")
private fun activeNetwork(): android.net.NetworkInfo? {
    val manager = AppInfoUtils.appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return try {
        manager?.activeNetworkInfo
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
        null
    }
}

/**
 * Whether the device has a connected network.
 */
@Suppress("DEPRECATION")
fun isConnected(): Boolean = activeNetwork()?.isConnected == true

@Suppress("DEPRECATION")
fun getNetType(): NetType {
    val info = activeNetwork()?.takeIf { it.isConnected } ?: return NetType.NONE
    return when (info.type) {
        ConnectivityManager.TYPE_WIFI -> NetType.WIFI
        ConnectivityManager.TYPE_MOBILE -> NetType.MOBILE
        ConnectivityManager.TYPE_ETHERNET -> NetType.ETHERNET
        else -> NetType.OTHER
    }
}

fun isWifiConnected(): Boolean = getNetType() == NetType.WIFI

@Suppress("DEPRECATION")
fun getAPNInfo(): APNInfo? {
    val info = activeNetwork()?.takeIf { it.isConnected } ?: return null
    return APNInfo(info.typeName.orEmpty(), info.extraInfo)
}
