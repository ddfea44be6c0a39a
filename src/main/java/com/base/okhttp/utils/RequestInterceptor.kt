package com.base.okhttp.utils

import app.network.RequestHeaders
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's request headers (device, locale, version and, once logged in, uid and token) to
 * every request; a header the request already carries is kept.
 */
class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        for ((name, value) in RequestHeaders.getHeaders()) {
            if (request.header(name) == null) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
