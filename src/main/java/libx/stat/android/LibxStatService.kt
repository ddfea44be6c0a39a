package libx.stat.android

import android.app.Application
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * The app's side of each event report: who and what sends it.
 */
interface LibxStatCallback {
    fun applicationId(): String
    fun appsflyerId(): String
    fun abInfoJson(): String
    fun appUserId(): String
    fun appUserCountry(): String
    fun appUid(): String
    fun appLang(): String
    fun appVersionCode(): String
    fun appVersionName(): String
}

/**
 * Sends the app's events, each with the app's and user's details, to the event host as JSON.
 */
object LibxStatService {

    private var appName: String = ""
    private var host: String = ""
    private var callback: LibxStatCallback? = null
    private val client by lazy { OkHttpClient() }
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    fun init(application: Application, appName: String, host: String, callback: LibxStatCallback) {
        this.appName = appName
        this.host = host
        this.callback = callback
    }

    /**
     * The event [key] with its [params] and the common details; null before [init].
     */
    internal fun buildReport(key: String, params: JSONObject): JSONObject? {
        val cb = callback ?: return null
        return JSONObject()
            .put("app", appName)
            .put("event", key)
            .put("time", System.currentTimeMillis())
            .put("params", params)
            .put("pkg", cb.applicationId())
            .put("af_id", cb.appsflyerId())
            .put("ab_info", cb.abInfoJson())
            .put("user_id", cb.appUserId())
            .put("uid", cb.appUid())
            .put("country", cb.appUserCountry())
            .put("lang", cb.appLang())
            .put("version_code", cb.appVersionCode())
            .put("version_name", cb.appVersionName())
    }

    /** Posts the report in the background; without an event host it is dropped. */
    internal fun upload(report: JSONObject) {
        if (host.isEmpty()) return
        val url = if (host.contains("://")) host else "https://$host"
        val request = runCatching {
            Request.Builder().url(url).post(report.toString().toRequestBody(jsonType)).build()
        }.getOrNull() ?: return
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }
}
