/*
 * Times each config request through the rest of the chain and logs its status code or its failure.
 */
package libx.apm.config.net

import libx.apm.config.ApmConfigLog
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each config request with its outcome and time.
 */
internal class ConfigRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        try {
            val response = chain.proceed(request)
            ApmConfigLog.d("config request ${request.url} -> ${response.code} in ${System.currentTimeMillis() - start}ms")
            return response
        } catch (e: Exception) {
            ApmConfigLog.e("config request ${request.url} failed: $e")
            // Logged, then rethrown so the caller still fails; a Throwable that is not an
            // Exception passes unlogged.
            throw e
        }
    }
}
