package ixdevik.micosocket.sdk.store

/**
 * Hears the addresses each successful name lookup of parseAddressDns returned.
 */
fun interface SolveDnsCallback {
    fun reportDnsLog(hostAddresses: List<String>)
}
