/*
 * Resolves hostnames to IPv4 addresses by querying the configured public DNS servers directly with
 * dnsjava, then caches non-empty answers per host. On a cache miss, resolve runs queryServer
 * against every DnsServerList entry in list order and concatenates the results. Duplicates are
 * removed only within one server's answer, so an address returned by two servers appears twice.
 */
package dns

import com.lanvalix.gim.sdk.common.log.GimLog
import java.net.InetAddress
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.xbill.DNS.ARecord
import org.xbill.DNS.Lookup
import org.xbill.DNS.Name
import org.xbill.DNS.SimpleResolver

object CustomResolver {
    /**
     * Entries never expire and are never removed, so a host keeps its first non-empty answer for
     * the life of the process.
     */
    private val cache = ConcurrentHashMap<String, List<InetAddress>>()

    private fun queryServer(host: String, dnsServer: String, name: String): List<InetAddress> {
        val serverName = "$dnsServer[$name]"
        val start = System.currentTimeMillis()
        GimLog.http.d("%s try to resolve host: %s", serverName, host, name)

        return try {
            val simpleResolver = SimpleResolver(dnsServer)
            val lookup = Lookup(Name.fromString(host))
            lookup.setNdots(3)
            lookup.setResolver(simpleResolver)
            val rs = lookup.run()

            val end = System.currentTimeMillis()
            GimLog.http.i("$serverName, $host, ${"cost: %dms".format(Locale.ENGLISH, end - start)}, ${rs?.size}")

            val aRecordList = rs?.filterIsInstance<ARecord>() ?: emptyList()
            val addressList = aRecordList.mapNotNull { it.address }
            // Drop duplicate addresses, keeping the first occurrence
            val addressSet = HashSet<String>()
            val filterList = arrayListOf<InetAddress>()
            addressList.forEach {
                if (addressSet.add(it.hostAddress)) {
                    filterList.add(it)
                }
            }
            filterList
        } catch (throwable: Throwable) {
            GimLog.http.e(throwable, "$serverName, cannot resolve $host from other resolver: ${throwable.message}")
            emptyList()
        }
    }

    fun resolve(host: String): List<InetAddress> {
        return cache[host]?.also {
            GimLog.http.d("lookup: from cache")
        } ?: DnsServerList.servers.flatMap { (dnsServer, name) ->
            queryServer(host, dnsServer, name)
        }.also {
            // Empty results are not cached, so an unresolved host is queried against every server
            // again on the next call.
            if (it.isNotEmpty()) {
                cache[host] = it
            }
        }
    }
}
