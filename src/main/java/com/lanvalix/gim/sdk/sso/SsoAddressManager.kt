package com.lanvalix.gim.sdk.sso

import app.network.callback.DnsManager
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.sso.ServerAddress
import gim.prefs.SharedPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The addresses of the SSO (long connection) servers. They are asked for at the service URLs of
 * GimConnConfig (each answers a JSON list of ServerAddress) and kept in the SDK's preferences, so
 * that the next start can connect before asking again.
 */
internal object SsoAddressManager {
    private const val PREFS = "gim_sso"
    private const val KEY_ADDRESSES = "sso_addresses"

    private val json = Json { ignoreUnknownKeys = true }
    private val serializer = ListSerializer(ServerAddress.serializer())

    fun cachedAddresses(): List<ServerAddress> {
        val text = SharedPrefs.getString2(PREFS, KEY_ADDRESSES, null)
        if (text.isNullOrEmpty()) return emptyList()
        return runCatching { json.decodeFromString(serializer, text) }.getOrDefault(emptyList())
    }

    fun saveAddresses(addresses: List<ServerAddress>) {
        SharedPrefs.putString(PREFS, KEY_ADDRESSES, json.encodeToString(serializer, addresses))
    }

    /**
     * Asks the service URLs in turn; the first non-empty answer is stored and returned. Null when
     * none answers.
     */
    suspend fun requestAddresses(serviceUrls: List<String>): List<ServerAddress>? = withContext(Dispatchers.IO) {
        for (url in serviceUrls) {
            val body = DnsManager.get(url) ?: continue
            val addresses = runCatching { json.decodeFromString(serializer, body) }
                .onFailure { GimLog.sso.e("bad sso address answer from $url: ${it.message}") }
                .getOrNull()
            if (!addresses.isNullOrEmpty()) {
                saveAddresses(addresses)
                return@withContext addresses
            }
        }
        null
    }
}
