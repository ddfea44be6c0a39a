package com.base.okhttp.api.biz

import app.network.HttpClientProvider
import app.settings.AppCommonSp
import com.base.okhttp.api.secure.normal.SecureApiClient
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit

/**
 * The client of the middle host ([AppCommonSp.hostMid]), which serves the GIF search. Built on
 * first use and kept until [reset].
 */
object BizService {

    private var okHttpClient: OkHttpClient? = null
    private val retiredClients = mutableListOf<OkHttpClient>()
    private var api: TenorApi? = null

    @Synchronized
    private fun api(): TenorApi {
        api?.let { return it }
        val client = HttpClientProvider.createClient()
        val created = Retrofit.Builder()
            .baseUrl(SecureApiClient.baseUrl(AppCommonSp.hostMid))
            .client(client)
            .callbackExecutor(HttpClientProvider.getExecutor())
            .build()
            .create(TenorApi::class.java)
        okHttpClient = client
        api = created
        return created
    }

    @JvmStatic
    fun request(callback: Callback<ResponseBody>, build: (TenorApi) -> Call<ResponseBody>): Call<ResponseBody> {
        val call = build(api())
        call.enqueue(callback)
        return call
    }

    /** Drops the built client, so the next request reads the host setting again. */
    @JvmStatic
    @Synchronized
    fun reset() {
        api = null
        okHttpClient?.let { retiredClients.add(it) }
        okHttpClient = null
    }

    /** Cancels every request in flight or waiting. */
    @JvmStatic
    @Synchronized
    fun clear() {
        retiredClients.forEach { it.dispatcher.cancelAll() }
        retiredClients.clear()
        okHttpClient?.dispatcher?.cancelAll()
    }
}
