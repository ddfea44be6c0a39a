/*
 * Wraps each outgoing request body in an on-the-fly gzip stream and marks the request with a
 * Content-Encoding header.
 */
package libx.android.okhttp.intercept

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * Sends request bodies gzip compressed (with "Content-Encoding: gzip"). Requests without a body,
 * or already encoded, go out as they are.
 */
class InterceptorGzip : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        // A request that already names an encoding passes untouched, so a body is never compressed
        // twice.
        if (body == null || request.header("Content-Encoding") != null) {
            return chain.proceed(request)
        }
        val gzipRequest = request.newBuilder()
            .header("Content-Encoding", "gzip")
            .method(request.method, gzip(body))
            .build()
        return chain.proceed(gzipRequest)
    }

    private fun gzip(body: RequestBody): RequestBody = object : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()

        // The compressed size is unknown until the body is written, so -1 makes OkHttp send the
        // body chunked.
        override fun contentLength(): Long = -1

        override fun writeTo(sink: BufferedSink) {
            // Closing the gzip sink writes its trailer.
            GzipSink(sink).buffer().use { body.writeTo(it) }
        }
    }
}
