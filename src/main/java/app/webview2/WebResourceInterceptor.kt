/*
 * Serves GET subresource requests for static files from a WebView through OkHttp and wraps
 * successful responses as WebResourceResponse objects. shouldInterceptRequest filters with
 * shouldIntercept, then fetchResource runs a blocking call on a lazily built client; a null result
 * leaves the request to the caller. The client resolves names through OkHttpDns and does not
 * follow redirects, and a network interceptor rewrites the cache headers of each response.
 */
package app.webview2

import android.app.Application
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.dns.OkHttpDns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.LinkedHashMap

/**
 * 特殊资源拦截器
 */
object WebResourceInterceptor {

    private var application: Application? = null

    private val client by lazy { buildClient() }

    fun init(application: Application) {
        this.application = application
    }

    fun shouldInterceptRequest(webResourceRequest: WebResourceRequest?): WebResourceResponse? {
        return if (shouldIntercept(webResourceRequest)) fetchResource(webResourceRequest!!) else null
    }

    /**
     * Redirects are not followed, so a 3xx arrives as a non-200 status and fetchResource returns
     * null.
     */
    private fun buildClient(): OkHttpClient {
        return OkHttpClient
            .Builder()
            .dns(OkHttpDns.getInstance())
            .followRedirects(false)
            .followSslRedirects(false)
            .addNetworkInterceptor(createInterceptor())
            .build()
    }

    private fun fetchResource(
        webResourceRequest: WebResourceRequest,
    ): WebResourceResponse? {
        try {
            val builder: Request.Builder = Request.Builder()
                .url(webResourceRequest.url.toString())
                .method(webResourceRequest.method, null)
            // Headers from the WebView request are copied one by one; the method is sent with no
            // body, which fits the GET-only filter.
            val requestHeaders = webResourceRequest.requestHeaders
            if (!requestHeaders.isNullOrEmpty()) {
                for ((key, value) in requestHeaders) {
                    builder.addHeader(key, value)
                }
            }
            val response= client.newCall(builder.build()).execute()
            val statusCode = response.code
            // Only a 200 with a body is wrapped. The body stream is handed to the
            // WebResourceResponse, so the response is left open on that path and closed on every
            // other path.
            if (statusCode == 200) {
                val body = response.body
                if (null != body) {
                    // The mime type is the media type without parameters, e.g. "text/css".
                    val mimeType = body.contentType()?.let { "${it.type}/${it.subtype}" }
                    // The charset comes from the content type, defaulting to utf-8.
                    val encoding = body.contentType()?.charset()?.name() ?: "utf-8"

                    val headerMap: MutableMap<String, String> = LinkedHashMap()
                    val headers = response.headers
                    // A repeated header name keeps only its last value.
                    for (i in 0 until headers.size) {
                        headerMap[headers.name(i)] = headers.value(i)
                    }
                    var message = response.message
                    // A blank message, as OkHttp gives for HTTP/2, becomes OK so that a reason
                    // phrase is always set.
                    if (message.isBlank()) {
                        message = "OK"
                    }
                    val response = WebResourceResponse(
                        mimeType,
                        encoding,
                        body.byteStream()
                    )
                    response.responseHeaders = headerMap
                    response.setStatusCodeAndReasonPhrase(statusCode, message)
                    return response
                }
            }
            response.close()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    private fun shouldIntercept(webResourceRequest: WebResourceRequest?): Boolean {
        if (null == webResourceRequest || webResourceRequest.isForMainFrame) {
            return false
        }
        val url = webResourceRequest.url ?: return false
        if (!webResourceRequest.method.equals("GET", true)) {
            return false
        }
        if (url.scheme != "https" && url.scheme != "http") {
            return false
        }
        val urlStr = url.toString()
        // The extension check runs on the whole URL, so a query string prevents a match: a.js
        // matches, but a.js?v=1 does not.
        if (urlStr.endsWith(".js", true)
            || urlStr.endsWith(".css", true)
            || urlStr.endsWith(".jpg", true)
            || urlStr.endsWith(".png", true)
            || urlStr.endsWith(".webp", true)
        ) {
            return true
        }
        return false
    }

    private fun addCacheHeaders(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response.newBuilder()
            .removeHeader("pragma")
            .removeHeader("Cache-Control")
            .header("Cache-Control", "max-age=" + 30 * 24 * 3600 * 12)
            .build()
    }

    private fun createInterceptor(): Interceptor {
        return Interceptor { chain -> addCacheHeaders(chain) }
    }
}
