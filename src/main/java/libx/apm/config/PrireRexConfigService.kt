/*
 * Same as ApmConfigService but for the "apm_prirerex_config" group: fetch stores it locally, and
 * the getter returns the stored string or an empty one.
 */
package libx.apm.config

class PrireRexConfigService : BaseConfigService() {
    companion object
    fun fetchPrireRexConfig(configApiInterfaceCallback: ConfigApiCallback?) {
        fetchOnlineConfig(null, "apm_prirerex_config", configApiInterfaceCallback)
    }

    fun getPrireRexConfig(): String {
        return resolveConfigValue(null, "apm_prirerex_config")
    }
}
