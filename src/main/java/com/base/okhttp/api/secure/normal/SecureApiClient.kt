package com.base.okhttp.api.secure.normal

import app.network.HttpClientProvider
import app.settings.AppCommonSp
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit

/**
 * The client of the app server's API. The service is built on first use against the API host of
 * the app's settings ([AppCommonSp.apiHost]) and kept until [reset]: a host change takes effect
 * with the first request after the reset.
 */
object SecureApiClient {

    private var okHttpClient: OkHttpClient? = null
    private val retiredClients = mutableListOf<OkHttpClient>()
    private var service: LiveSocialApiService? = null

    @Synchronized
    private fun service(): LiveSocialApiService {
        service?.let { return it }
        val client = HttpClientProvider.createClient()
        val created = Retrofit.Builder()
            .baseUrl(baseUrl(AppCommonSp.apiHost))
            .client(client)
            .callbackExecutor(HttpClientProvider.getExecutor())
            .build()
            .create(LiveSocialApiService::class.java)
        okHttpClient = client
        service = created
        return created
    }

    /**
     * A host without a scheme is taken as https, and the URL always ends with "/": "api.x" gives
     * "https://api.x/".
     */
    @JvmStatic
    fun baseUrl(host: String): String {
        val withScheme = if (host.contains("://")) host else "https://$host"
        return if (withScheme.endsWith("/")) withScheme else "$withScheme/"
    }

    /**
     * Builds the call with the service and sends it; [callback] gets the outcome on the
     * provider's executor. The call is returned so that the caller can cancel it.
     */
    @JvmStatic
    fun request(
        callback: Callback<ResponseBody>,
        build: (LiveSocialApiService) -> Call<ResponseBody>
    ): Call<ResponseBody> {
        val call = build(service())
        call.enqueue(callback)
        return call
    }

    /**
     * Drops the built service, so the next request reads the host setting again.
     */
    @JvmStatic
    @Synchronized
    fun reset() {
        service = null
        okHttpClient?.let { retiredClients.add(it) }
        okHttpClient = null
    }

    /**
     * Cancels every request in flight or waiting (on logout).
     */
    @JvmStatic
    @Synchronized
    fun clear() {
        retiredClients.forEach { it.dispatcher.cancelAll() }
        retiredClients.clear()
        okHttpClient?.dispatcher?.cancelAll()
    }
}
