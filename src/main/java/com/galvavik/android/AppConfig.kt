package com.galvavik.android

import android.graphics.Color

/**
 * Build settings of the app: the debug switches and the default hosts of the dev and prod
 * environments (AppCommonSp falls back to them when no host is stored).
 *
 * Every value is a setting: the JVM property `galvavik.<name>` (for example
 * `-Dgalvavik.apiHostDev=http://localhost:8080`) wins, then `galvavik.host` for every host,
 * else this machine.
 */
object AppConfig {

    private const val LOCAL_HOST = "http://localhost:8080"

    private fun setting(name: String, default: String): String =
        System.getProperty("galvavik.$name") ?: default

    private fun host(name: String): String = setting(name, setting("host", LOCAL_HOST))

    private fun flag(name: String, default: Boolean = false): Boolean =
        setting(name, default.toString()).toBoolean()

    /** Debug build: test entries, creative debugger and short config cache. */
    val isDebug: Boolean = flag("debug")
    val isDebugVersion: Boolean get() = isDebug
    val debugMode: Boolean get() = isDebug
    val showTestEntry: Boolean get() = isDebug

    /** Dev build: the test API environment may be chosen and all languages are offered. */
    val isDevEnv: Boolean = flag("devEnv", isDebug)

    /** Chinese devices get the traditional Chinese UI. */
    val enableTw: Boolean = flag("enableTw", true)

    /** The floating window leaves the activity's window flags alone. */
    val skipWindowSetup: Boolean = flag("skipWindowSetup")

    /** Requests go through the service-switching API host. */
    val SWITCH_SERVICE_API: Boolean = flag("switchServiceApi")

    val apiHostDev: String get() = host("apiHostDev")
    val apiHostProd: String get() = host("apiHostProd")
    val apmConfigHostDev: String get() = host("apmConfigHostDev")
    val apmConfigHostProd: String get() = host("apmConfigHostProd")
    val bluedHostDev: String get() = host("bluedHostDev")
    val bluedHostProd: String get() = host("bluedHostProd")
    val h5HostDev: String get() = host("h5HostDev")
    val h5HostProd: String get() = host("h5HostProd")
    val imHostDev: String get() = host("imHostDev")
    val imHostProd: String get() = host("imHostProd")
    val imageHostDev: String get() = host("imageHostDev")
    val imageHostProd: String get() = host("imageHostProd")
    val midHostDev: String get() = host("midHostDev")
    val midHostProd: String get() = host("midHostProd")
    val payEventHostDev: String get() = host("payEventHostDev")
    val payEventHostProd: String get() = host("payEventHostProd")
    val payInHostDev: String get() = host("payInHostDev")
    val payInHostProd: String get() = host("payInHostProd")
    /** The service that answers the device's public IP as plain text. */
    val ipLookupHost: String get() = host("ipLookupHost")

    /** Domains (no scheme) that DNS and the remote flags are keyed by. */
    val PRIMARY_DOMAIN: String get() = setting("primaryDomain", setting("domain", "localhost"))
    val BACKUP_DOMAIN: String get() = setting("backupDomain", setting("domain", "localhost"))
    val API_PRIMARY_DOMAIN: String get() = setting("apiPrimaryDomain", setting("domain", "localhost"))
    val API_BACKUP_DOMAIN: String get() = setting("apiBackupDomain", setting("domain", "localhost"))

    /** Official accounts (comma-separated uids in `galvavik.officialUids`). */
    fun isOfficialUser(uid: Long?): Boolean {
        if (uid == null || uid == 0L) return false
        return setting("officialUids", "").split(',').any { it.trim() == uid.toString() }
    }

    fun getGradientStartColor(): Int = Color.parseColor("#FF7B5CFF")

    fun getGradientEndColor(): Int = Color.parseColor("#FFFF5C9D")
}
