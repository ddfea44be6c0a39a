package libx.apm.prirerex.core

import android.content.Context

object NetworkChecker {
    /** True when a network is connected, whether or not it reaches the internet. */
    fun isNetworkOn(context: Context): Boolean = NetConnectivity.isConnected(context)
}
