package libx.android.okhttp.https

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

/**
 * HTTPS settings of the libx clients.
 */
object AuthUtils {

    /**
     * Lets the client speak modern or compatible TLS, and plain HTTP to hosts given as http urls.
     */
    @JvmStatic
    fun authHttps(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
}
