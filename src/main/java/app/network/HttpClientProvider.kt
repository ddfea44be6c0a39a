/*
 * Builds OkHttp clients from a shared base builder with the app's DNS resolver, fixed timeouts, no
 * redirect following and a request interceptor. It also exposes one executor backed by the
 * coroutine IO dispatcher.
 */
package app.network

import com.base.okhttp.utils.OkHttpBuilderUtils
import com.base.okhttp.utils.RequestInterceptor
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import libx.android.okhttp.buildOkHttpBase
import okhttp3.OkHttpClient
import app.dns.OkHttpDns

object HttpClientProvider {
    /**
     * Created once with the object, so every getExecutor call returns this same instance.
     */
    private val executor: Executor = Dispatchers.IO.asExecutor()

    @JvmStatic
    fun createClient(): OkHttpClient {
        val builder = buildOkHttpBase()
            .dns(OkHttpDns.getInstance())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .writeTimeout(45, TimeUnit.SECONDS)
            .followRedirects(false)
            .addInterceptor(RequestInterceptor())

        // Runs after the local settings, so it receives the fully configured builder before build.
        OkHttpBuilderUtils.configure(builder)
        return builder.build()
    }

    @JvmStatic
    fun getExecutor(): Executor = executor
}
