/*
 * Holds the shared, thread-safe list of servers that CustomResolver queries in order, seeded with
 * four public resolvers on first access.
 */
package dns

import java.util.concurrent.CopyOnWriteArrayList

object DnsServerList {
    val servers = CopyOnWriteArrayList<DnsResolver>()

    init {
        servers.add(DnsResolver("1.1.1.1", "cloudflarePrimary"))
        servers.add(DnsResolver("1.0.0.1", "cloudflareSecondary"))
        servers.add(DnsResolver("8.8.8.8", "googlePrimary"))
        servers.add(DnsResolver("8.8.4.4", "googleSecondary"))
    }
}
