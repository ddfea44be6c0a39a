package libx.android.okhttp

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import libx.android.common.log.LibxBasicLog
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Log of the libx OkHttp helpers.
 */
object OkHttpLog : LibxBasicLog("OkHttpLog")

/**
 * The OkHttp builder every libx client starts from: 30 second timeouts and connection retry.
 */
fun buildOkHttpBase(): OkHttpClient.Builder = OkHttpClient.Builder()
    .connectTimeout(30, TimeUnit.SECONDS)
    .readTimeout(30, TimeUnit.SECONDS)
    .writeTimeout(30, TimeUnit.SECONDS)
    .retryOnConnectionFailure(true)

/**
 * A Retrofit builder on the client and base url, calling back on the executor.
 */
fun buildRetrofitBase(client: OkHttpClient, callbackExecutor: Executor?, baseUrl: String): Retrofit.Builder {
    val builder = Retrofit.Builder().client(client).baseUrl(baseUrl)
    callbackExecutor?.let { builder.callbackExecutor(it) }
    return builder
}

/**
 * Holds one Retrofit, built by the subclass the first time it is asked for. A build that throws
 * gives null and is tried again on the next call.
 */
abstract class RetrofitCache {

    @Volatile
    private var retrofit: Retrofit? = null

    protected abstract fun buildRetrofit(): Retrofit

    fun getRetrofit(): Retrofit? {
        retrofit?.let { return it }
        synchronized(this) {
            retrofit?.let { return it }
            return try {
                buildRetrofit().also { retrofit = it }
            } catch (t: Throwable) {
                OkHttpLog.e("buildRetrofit error", t)
                null
            }
        }
    }

    /** Drops the cached Retrofit, so the next getRetrofit builds it anew (e.g. for a new host). */
    fun resetRetrofit() {
        synchronized(this) { retrofit = null }
    }
}
