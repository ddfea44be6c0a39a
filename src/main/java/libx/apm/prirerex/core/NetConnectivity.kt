package libx.apm.prirerex.core

import android.content.Context
import android.net.ConnectivityManager

/**
 * Reads the active network from the system connectivity service.
 */
object NetConnectivity {
    @Suppress("DEPRECATION")
    private fun activeNetworkInfo(context: Context): android.net.NetworkInfo? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo
    }

    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean = activeNetworkInfo(context)?.isConnected == true

    /** Type, subtype and extra info of the active network, e.g. "MOBILE LTE internet"; null with none. */
    @Suppress("DEPRECATION")
    fun getNetworkInfo(context: Context): String? {
        val info = activeNetworkInfo(context) ?: return null
        return listOf(info.typeName, info.subtypeName, info.extraInfo)
            .filter { !it.isNullOrBlank() }
            .joinToString(" ")
    }
}
