/*
 * OkHttp interceptor that signs each config request and attaches device and app headers before the
 * request proceeds. Subclasses supply the app identity, the secure key and the user values through
 * the abstract getters. intercept builds the nonce, timestamp and appId headers, then signs them
 * together with the request's query or form parameters using the secure key. It adds the result as
 * x-sign and then appends the common headers. ConfigHttpService installs it as a network
 * interceptor, so these headers are added to the request that actually goes out.
 */
package libx.apm.config.net

import android.os.Build
import libx.android.common.deviceMcc
import libx.android.common.originLocaleString
import libx.android.common.time.deviceTimeZoneCode
import libx.apm.config.ApmConfigLog
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class ApiHeaderInterceptor : Interceptor {
    abstract fun getAppId(): String
    abstract fun getSecureKey(): String
    abstract fun getUid(): String
    abstract fun getUserId(): String
    abstract fun getLanguage(): String
    abstract fun getCountry(): String
    abstract fun getPackageName(): String
    abstract fun getVersionCode(): String
    abstract fun getVersionName(): String
    abstract fun getDeviceId(): String
    abstract fun getAfid(): String


    /**
     * 添加公共请求头
     */
    private fun addCommonHeaders(requestBuilder: Request.Builder) {
        // Each value goes through addHeaderSafely, so a value that OkHttp rejects, such as one
        // containing control characters, is logged and skipped without failing the request.
        addHeaderSafely(requestBuilder, "x-uid", getUid())
        addHeaderSafely(requestBuilder, "userId", getUserId())
        addHeaderSafely(requestBuilder, "lang", getLanguage())
        addHeaderSafely(requestBuilder, "country", getCountry())
        addHeaderSafely(requestBuilder, "sys_version", osVersion)
        addHeaderSafely(requestBuilder, "os", osName)
        addHeaderSafely(requestBuilder, "pkg", getPackageName())
        addHeaderSafely(requestBuilder, "did", getDeviceId())
        // sanitizeLocale keeps only letters, digits and whitespace, so "en_US" becomes "enUS".
        addHeaderSafely(requestBuilder, "locale", sanitizeLocale(originLocaleString))
        addHeaderSafely(requestBuilder, "afid", getAfid())
        addHeaderSafely(requestBuilder, "mcc", deviceMcc())
        addHeaderSafely(requestBuilder, "vc", getVersionCode())
        addHeaderSafely(requestBuilder, "vn", getVersionName())
        val timeZoneCode = deviceTimeZoneCode()
        // Positive offsets get an explicit plus sign: 8 gives "+8", -5 gives "-5" and 0 gives "0".
        addHeaderSafely(requestBuilder, "timezone", if (timeZoneCode > 0) "+$timeZoneCode" else "$timeZoneCode")
        addHeaderSafely(requestBuilder, "model", Build.MODEL)

    }

    /**
     * 安全添加请求头，捕获添加过程中的所有异常
     * @param requestBuilder 请求构建器
     * @param key 请求头key
     * @param value 请求头value
     */
    private fun addHeaderSafely(requestBuilder: Request.Builder, key: String, value: String) {
        runCatching {
            requestBuilder.addHeader(key, value)
        }.onFailure { error ->
            ApmConfigLog.e("addHeaderSafely error: $error")
        }

    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // The appId, nonce and timestamp headers are part of the signature input, so they must be
        // built before sign is called and then sent unchanged.
        val headerParams = buildHeaderParams(getAppId())
        var urlParams = extractParams(request)
        val sign = sign(headerParams, urlParams, getSecureKey())
        headerParams["x-sign"] = sign

        // These headers use addHeader directly, so an invalid value here throws out of intercept
        // instead of being skipped.
        headerParams.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }
        addCommonHeaders(requestBuilder)
        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }

}
