/*
 * Retrofit callback for a key-exchange request. The body is read as text; valid JSON with an empty
 * errorCode goes to the subclass's onSuccess. Any other body or a transport failure clears
 * isGettingKey, logs the error prefixed with authTag, and reports it to
 * apiSignBaseHandler.onApiSignFailed.
 */
package libx.android.http.api

import libx.android.common.JsonWrapper
import libx.android.http.secure.HttpSecureLog
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal abstract class ApiAuthKeyExchangeHandler(private val authTag: String, protected val apiSignBaseHandler: ApiSignBaseHandler?) : Callback<ResponseBody?> {

    abstract fun onSuccess(json: JsonWrapper)
    protected fun onFailure(errorInfo: String?, t: Throwable? = null) {
        // This class resets isGettingKey only on failure; on success it is left to the onSuccess
        // implementation.
        isGettingKey.set(false)
        val newErrorTip = "$authTag-$errorInfo"
        HttpSecureLog.d("ApiAuthKeyExchangeHandler onFailure:$newErrorTip,$t")
        apiSignBaseHandler?.onApiSignFailed(newErrorTip, t)
    }

    override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>?) {
        // The body can be read only once, so its text is kept both for parsing and for the error
        // message.
        val responseJson = response?.body()?.string()
        val json = JsonWrapper(responseJson)
        if (json.isValid) {
            val errorCode = json.getString("errorCode")
            // Only an empty errorCode counts as success; any non-empty value is a failure that
            // includes the whole response text.
            if (errorCode.isEmpty()) {
                onSuccess(json)
            } else {
                onFailure("errorCode:$responseJson")
            }
        } else {
            onFailure("responseJson error:$responseJson")
        }
    }

    override fun onFailure(call: Call<ResponseBody?>?, t: Throwable) {
        HttpSecureLog.e(t)
        // Transport errors arrive with the tip "authTag-onFailure" and the original throwable.
        onFailure("onFailure", t)
    }
}
