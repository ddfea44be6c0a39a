package com.base.okhttp.utils

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Common settings of every OkHttp client the app builds.
 */
object OkHttpBuilderUtils {

    /**
     * Adds a network interceptor that logs each exchange through [HttpLog]: method, URL, status
     * and duration, or the failure.
     */
    @JvmStatic
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder.addNetworkInterceptor(Interceptor { chain ->
            val request = chain.request()
            val start = System.nanoTime()
            try {
                val response = chain.proceed(request)
                val tookMs = (System.nanoTime() - start) / 1_000_000
                HttpLog.d("${request.method} ${request.url} -> ${response.code} (${tookMs}ms)")
                response
            } catch (e: Exception) {
                HttpLog.e("${request.method} ${request.url} failed", e)
                throw e
            }
        })
    }
}
