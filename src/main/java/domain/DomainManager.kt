package domain

/**
 * The domain config the app last applied (the hosts the server hands out). A null or empty config
 * keeps the one already applied.
 */
object DomainManager {

    @Volatile
    var domainConfig: String? = null
        private set

    fun updateDomain(config: String?) {
        if (!config.isNullOrEmpty()) {
            domainConfig = config
        }
    }
}
