/*
 * Key-value store for downloaded config strings and for the config server host. Each config lives
 * under "config_" followed by its group or key name. The host lives under "UploadHost" and is
 * validated before saving. Changing the host resets ConfigHttpService's Retrofit, so the next
 * request uses the new base URL.
 */
package libx.apm.config.net

import libx.android.kvdb.mmkv.BaseMkv
import libx.apm.config.ApmConfigLog

internal object ConfigMkv : BaseMkv("ConfigApiMkv") {
    private fun fixUploadHost(host: String?): String? {
        if (host.isNullOrBlank()) {
            return null
        }
        if (!(host.startsWith("http://") || host.startsWith("https://"))) {
            ApmConfigLog.e("uploadApi format start with http:// or https://")
            return null
        }
        return if (host.endsWith("/")) {
            host.substring(0, host.length - 1)
        } else {
            host
        }
    }

    fun getConfig(key: String): String {
        return getString("config_${key}", "")
    }

    fun saveCollectHost(host: String?): Boolean {
        val newHostApi: String? = fixUploadHost(host)
        ApmConfigLog.d("saveCollectHost:$host, newHostApi:$newHostApi")
        // Invalid input leaves the stored host untouched and returns false.
        if (newHostApi.isNullOrEmpty()) {
            return false
        }
        val host1 = collectHost()
        if (host1 != newHostApi) {
            put("UploadHost", newHostApi)
            ConfigHttpService.resetRetrofit()
        } else {
            ApmConfigLog.d("saveCollectHost same:$host1, host:$newHostApi")
        }
        return true
    }

    fun saveConfig(key: String, configString: String) {
        put("config_${key}", configString)
    }

    fun collectHost(): String {
        // Falls back to the built-in default host until a valid one has been saved.
        return getString("UploadHost", "https://config.apphost.example")
    }
}
