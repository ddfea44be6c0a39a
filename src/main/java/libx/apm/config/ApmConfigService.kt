/*
 * Fetches the "apm_config" group from the server into local storage, and reads the stored copy
 * back as a string.
 */
package libx.apm.config

class ApmConfigService : BaseConfigService() {
    companion object
    fun fetchApmConfig(configApiInterfaceCallback: ConfigApiCallback?) {
        fetchOnlineConfig(null, "apm_config", configApiInterfaceCallback)
    }

    fun getApmConfig(): String {
        return resolveConfigValue(null, "apm_config")
    }
}
