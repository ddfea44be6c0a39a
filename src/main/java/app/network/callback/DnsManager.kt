package app.network.callback

import okhttp3.Dns
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Plain HTTP calls of the IM SDK (server addresses, connection reports) through one client whose
 * name resolution the SDK's config may replace.
 */
object DnsManager {

    @Volatile
    private var client: OkHttpClient = OkHttpClient()

    fun setCustomDns(dns: Dns) {
        client = client.newBuilder().dns(dns).build()
    }

    /** The body of a GET, or null when the request fails or answers an error. */
    fun get(url: String): String? = runCatching {
        client.newCall(Request.Builder().url(url).build()).execute().use { rsp ->
            if (rsp.isSuccessful) rsp.body?.string() else null
        }
    }.getOrNull()

    /** Posts the params as a form; the outcome is not reported. */
    fun post(url: String, params: Map<String, Any?>) {
        val form = FormBody.Builder().apply {
            params.forEach { (key, value) -> add(key, value?.toString() ?: "") }
        }.build()
        runCatching { client.newCall(Request.Builder().url(url).post(form).build()).execute().close() }
    }
}
