package com.galvavik.android

/**
 * The build's switches and the default hosts of the app's servers. Each host is only a default:
 * AppCommonSp stores the host that a setting gives and reads this one while none is stored. The
 * servers are not part of this program, so every default points at this machine.
 */
object AppConfig {
    private const val LOCAL_HOST = "http://localhost:8080"

    /** Dev builds offer the test API environment and the dev-only languages. */
    const val isDevEnv: Boolean = false

    /** A debug build: short remote-config cache, ad creative debugger, crash reports marked so. */
    const val isDebug: Boolean = false

    /** Turns on the HTTPDNS log. */
    const val SWITCH_SERVICE_API: Boolean = false

    val apiHostDev: String? = LOCAL_HOST
    val apiHostProd: String? = LOCAL_HOST
    val midHostDev: String? = LOCAL_HOST
    val midHostProd: String? = LOCAL_HOST
    val imHostDev: String? = LOCAL_HOST
    val imHostProd: String? = LOCAL_HOST
    val imageHostDev: String? = "$LOCAL_HOST/"
    val imageHostProd: String? = "$LOCAL_HOST/"
    val bluedHostDev: String? = LOCAL_HOST
    val bluedHostProd: String? = LOCAL_HOST
    val h5HostDev: String? = LOCAL_HOST
    val h5HostProd: String? = LOCAL_HOST
    val apmConfigHostDev: String? = LOCAL_HOST
    val apmConfigHostProd: String? = LOCAL_HOST
    val payInHostDev: String? = LOCAL_HOST
    val payInHostProd: String? = LOCAL_HOST
    val payEventHostDev: String? = LOCAL_HOST
    val payEventHostProd: String? = LOCAL_HOST
}
