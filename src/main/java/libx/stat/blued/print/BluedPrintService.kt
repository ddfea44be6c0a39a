/*
 * Posts the device's model, OS release, tenant and action code as JSON to a URL built from host
 * and path, and keeps the device id that the server answers with. init must run first, because it
 * sets the URL, tenant, config and listener in this shared singleton and sends the INIT report.
 * Until then uploadForAction does nothing. Each upload runs asynchronously through OkHttp, and the
 * listener hears every failure and response along with the id known at that moment.
 */
package libx.stat.blued.print

import android.app.Application
import android.os.Build
import java.io.IOException
import libx.stat.blued.print.model.BluedPrintAction
import libx.stat.blued.print.model.BluedPrintExtraConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * Told the device id that the print server gave for an action ([code] 0 on success, else the
 * HTTP status or -1).
 */
interface BluedPrintDeviceIdCreateListener {
    fun onInitializeDeviceId(code: Int, action: BluedPrintAction, deviceId: String?, debugLogs: String?)
}

/**
 * Sends the device's details to the print server (host + path from the app's settings) and keeps
 * the device id that it answers with.
 */
object BluedPrintService {

    private val client by lazy { OkHttpClient() }
    private var url: String = ""
    private var tenant: String = ""
    private var config: BluedPrintExtraConfig? = null
    private var listener: BluedPrintDeviceIdCreateListener? = null

    /**
     * Written on OkHttp's callback thread and read by bluedDeviceID from any thread.
     */
    @Volatile
    private var deviceId: String? = null

    fun bluedDeviceID(): String? = deviceId

    fun init(
        application: Application, host: String, path: String, tenant: String, appKey: String,
        config: BluedPrintExtraConfig, listener: BluedPrintDeviceIdCreateListener?,
    ) {
        val base = if (host.contains("://")) host else "https://$host"
        // Trailing slashes are trimmed and the path is appended as given, so the path should begin
        // with "/".
        this.url = base.trimEnd('/') + path
        this.tenant = tenant
        this.config = config
        this.listener = listener
        uploadForAction(BluedPrintAction.INIT, config.extraInfo.orEmpty())
    }

    fun uploadForAction(action: BluedPrintAction, info: Map<String, Any?>) {
        // An empty URL means init has not run, and the report is dropped without telling the
        // listener.
        if (url.isEmpty()) return
        val body = JSONObject()
            .put("tenant", tenant)
            .put("action", action.code)
            .put("model", Build.MODEL)
            .put("os", Build.VERSION.RELEASE)
        // Config extras go in first and info after, so a key present in both takes info's value.
        // Either one can also overwrite tenant, action, model or os.
        config?.extraInfo?.forEach { (k, v) -> body.put(k, v) }
        info.forEach { (k, v) -> body.put(k, v) }
        // A URL that OkHttp rejects makes the builder throw, and the report is then dropped
        // without a callback.
        val request = runCatching {
            Request.Builder().url(url)
                .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
        }.getOrNull() ?: return
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Code -1 carries the exception text as the debug log and leaves the id unchanged.
                listener?.onInitializeDeviceId(-1, action, deviceId, e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val text = it.body?.string().orEmpty()
                    // A body that is not JSON gives null, and a missing key gives "".
                    val id = runCatching { JSONObject(text).optString("deviceId") }.getOrNull()
                    // The id is replaced only on a 2xx answer with a non-empty id, so a failed
                    // response keeps the old one.
                    if (it.isSuccessful && !id.isNullOrEmpty()) deviceId = id
                    // Code 0 is sent on any 2xx answer, even one without an id, and the raw body
                    // goes as the debug log.
                    listener?.onInitializeDeviceId(if (it.isSuccessful) 0 else it.code, action, deviceId, text)
                }
            }
        })
    }
}
