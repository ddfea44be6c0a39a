package libx.android.okhttp.https

import okhttp3.OkHttpClient

/**
 * Adds the app's own settings to an OkHttp builder.
 */
fun interface OkHttpClientDecoration {
    fun decorateOkHttpClientBuilder(builder: OkHttpClient.Builder)
}

/**
 * The decoration that every libx client takes, when the app sets one.
 */
object OkHttpClientDecorateUtils {

    @JvmStatic
    @Volatile
    var commonDecoration: OkHttpClientDecoration? = null
}
