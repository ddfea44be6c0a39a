/*
 * Checks whether a route's host can be reached, by one of two probes whose results callers collect
 * into lists. ping resolves the host, caches the resolved addresses through
 * PrireRexUtils.cacheHostIps, then times a TCP connect to each address; url builds the address
 * that http then fetches once. Both turn each failure into a result marked failed instead of
 * throwing, and share one five-second timeout.
 */
package route

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit
import libx.apm.prirerex.core.PrireRexUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import prirerex.data.HttpData
import prirerex.data.PingData
import prirerex.data.PrireRexRoute

/**
 * Probes one route: "ping" routes resolve the host and open a TCP connection to each address,
 * http/https routes request the route's url.
 */
internal object RouteProbe {
    private const val TIMEOUT_MILLIS = 5_000

    /**
     * Built on first use, then shared by every http call.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_MILLIS.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(TIMEOUT_MILLIS.toLong(), TimeUnit.MILLISECONDS)
            .build()
    }

    fun ping(host: String): List<PingData> {
        val addresses = try {
            InetAddress.getAllByName(host).toList()
        } catch (e: Exception) {
            // A failed lookup caches an empty list for the host and yields a single failed entry
            // named by the host rather than by an address.
            PrireRexUtils.cacheHostIps(host, emptyList())
            return listOf(PingData(host, 0, e.message ?: e.javaClass.simpleName))
        }
        val ips = addresses.mapNotNull { it.hostAddress }
        PrireRexUtils.cacheHostIps(host, ips)
        return addresses.map { address ->
            val ip = address.hostAddress ?: host
            val start = System.currentTimeMillis()
            try {
                // The connect always goes to port 443, whatever the route's mode; the reported
                // time spans only this connect.
                Socket().use { it.connect(InetSocketAddress(address, 443), TIMEOUT_MILLIS) }
                PingData(ip, 1, "${System.currentTimeMillis() - start}ms")
            } catch (e: Exception) {
                PingData(ip, 0, e.message ?: e.javaClass.simpleName)
            }
        }
    }

    fun url(route: PrireRexRoute): String {
        val path = route.path.orEmpty().let { if (it.isEmpty() || it.startsWith("/")) it else "/$it" }
        return "${route.detectMode}://${route.host}$path"
    }

    fun http(url: String): HttpData {
        val start = System.currentTimeMillis()
        return try {
            client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                val duration = System.currentTimeMillis() - start
                // Any answer below 500 shows the host is reachable.
                if (response.code < 500) {
                    HttpData.createSuccess(url, response.code, response.message, duration)
                } else {
                    HttpData.createFailure(url, response.code, response.message, duration)
                }
            }
        } catch (e: Exception) {
            HttpData.createFailure(url, -1, e.message ?: e.javaClass.simpleName, System.currentTimeMillis() - start)
        }
    }
}
