/*
 * Owns the Retrofit used for config calls and runs requests off the caller's thread. buildRetrofit
 * assembles an OkHttp client pointed at the host stored in ConfigMkv. That client carries the
 * request and gzip interceptors, the optional signing network interceptor, the HTTPS setup and any
 * shared decoration. collectBizRequest takes the Retrofit from the RetrofitCache base, then
 * creates ConfigApi and enqueues the call inside an IO coroutine.
 */
package libx.apm.config.net

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import libx.android.okhttp.OkHttpLog
import libx.android.okhttp.RetrofitCache
import libx.android.okhttp.buildOkHttpBase
import libx.android.okhttp.buildRetrofitBase
import libx.android.okhttp.https.AuthUtils
import libx.android.okhttp.https.OkHttpClientDecorateUtils
import libx.android.okhttp.intercept.InterceptorGzip
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit

internal object ConfigHttpService : RetrofitCache() {

    /**
     * This field is read only when a client is built, so a value set later applies only to clients
     * built afterwards.
     */
    private var networkInterceptor: ApiHeaderInterceptor? = null
    /**
     * Single-thread executor that is handed to buildRetrofitBase for every Retrofit this object
     * builds.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()
    private fun normalHttpClient(): OkHttpClient {
        val builder = buildOkHttpBase()
            .addInterceptor(ConfigRequestInterceptor())
            .addInterceptor(InterceptorGzip())
        networkInterceptor?.let { builder.addNetworkInterceptor(it) }
        AuthUtils.authHttps(builder)
        OkHttpClientDecorateUtils.commonDecoration?.decorateOkHttpClientBuilder(builder)
        return builder.build()

    }

    fun setNetworkInterceptor(interceptor: ApiHeaderInterceptor?) {
        this.networkInterceptor = interceptor
    }

    override fun buildRetrofit(): Retrofit {
        return buildRetrofitBase(normalHttpClient(), executor, ConfigMkv.collectHost()).build()
    }

    fun collectBizRequest(callback: Callback<ResponseBody>, requestMethod: (configApi: ConfigApi) -> Call<ResponseBody>) {
        val retrofit = getRetrofit()
        // enqueue is asynchronous, so this coroutine ends right away and the callback runs later.
        // Errors from create or enqueue are only logged, and in that case the callback is never
        // invoked.
        GlobalScope.launch(Dispatchers.IO) {
            if (retrofit != null) {
                runCatching {
                    val configApi = retrofit.create(ConfigApi::class.java)
                    requestMethod(configApi).enqueue(callback)
                }.onFailure {
                    OkHttpLog.e("okHttpCall exception retrofit:$retrofit", it)
                }
            } else {
                OkHttpLog.e("okHttpCall retrofit is null")
            }
        }
    }
}
