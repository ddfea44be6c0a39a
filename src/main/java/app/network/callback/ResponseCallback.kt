/*
 * Receives an HTTP result as a status code and body bytes, or a failure.
 */
package app.network.callback

import org.json.JSONException

/**
Http通信回调
 */
interface ResponseCallback {
    @Throws(JSONException::class)
    fun onResponse(code: Int, response: ByteArray?)
    fun onError(t: Throwable)
}
