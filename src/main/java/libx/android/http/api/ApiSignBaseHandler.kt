/*
 * Sends the signed request that follows a key exchange and decrypts its reply.
 * onAuthSuccessToRequest caches the shared key, URL-encodes apiSignParams, encrypts and
 * Base64-encodes them into a "content" field, adds the sessionId header, and calls the subclass's
 * sendAuthRequest. Replies come through either the OkHttp or the Retrofit callback overloads. Both
 * lead into the private onResponse and onFailure, which clear isGettingKey first. A successful
 * reply is decrypted with the cached key and passed to onApiSignResponse along with the raw text.
 * onAuthSuccessToRequest must run before the reply arrives, or decryption yields null.
 */
package libx.android.http.api

import java.io.IOException
import java.net.URLEncoder
import libx.android.common.AppInfoUtils
import libx.android.common.LibxBase64
import libx.android.http.secure.HttpSecureLog
import libx.android.okhttp.upload.FileUploadHandler
import libx.common.crypto.Crypto
import okhttp3.Call
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Callback

/**
 * 用共享密钥加密apiSignParams后发送授权请求, 并解密授权响应.
 */
abstract class ApiSignBaseHandler(
    private val apiSignParams: Map<String, String>, private val apiSignHeaders: Map<String, String>
) : FileUploadHandler(), Callback<ResponseBody?> {
    /**
     * Null until onAuthSuccessToRequest sets it; while null, every decryption result is null.
     */
    private var shareKeyBytesCache: ByteArray? = null

    /**
     * Returns null for null or empty text, a missing key, an empty Base64 decode, or any thrown
     * error, which is logged.
     */
    private fun decryptResponse(responseString: String?): String? {
        HttpSecureLog.debug("decryptAuthResponse:$responseString,$shareKeyBytesCache")
        responseString?.let { responseText ->
            shareKeyBytesCache?.let { keyBytes ->
                if (responseText.isNotEmpty()) {
                    try {
                        //解密结果信息
                        val decodeBase64 = LibxBase64.decodeBase64(responseText)
                        // A null decode result throws here and is caught below, so it also yields
                        // null.
                        if (decodeBase64!!.isNotEmpty()) {
                            val decrypt = Crypto.decrypt(AppInfoUtils.appContext, decodeBase64, keyBytes)
                            val decryptString = String(decrypt, charset("UTF-8"))
                            HttpSecureLog.debug("decryptAuthResponse decryptString:$decryptString")

                            return decryptString
                        }
                    } catch (e: Throwable) {
                        HttpSecureLog.e(e)
                    }

                }
            }
        }
        return null
    }

    fun onAuthSuccessToRequest(sharedKeyBytes: ByteArray, sessionId: String) {
        shareKeyBytesCache = sharedKeyBytes
        // Builds a query-style string, e.g. {a:"1", b:"x y"} becomes "a=1&b=x+y", because
        // URLEncoder turns a space into '+'.
        val encodeAuthContent = StringBuilder()
        for ((key, value) in apiSignParams) {
            if (encodeAuthContent.isNotEmpty()) {
                encodeAuthContent.append("&")
            }
            // A pair whose encoding throws is logged and its key and value are left out.
            try {
                encodeAuthContent.append(URLEncoder.encode(key, "UTF-8"))
                    .append("=")
                    .append(URLEncoder.encode(value, "UTF-8"))
            } catch (e: Throwable) {
                HttpSecureLog.e(e)
            }
        }
        HttpSecureLog.debug("encodeAuthContent:$encodeAuthContent")
        val encrypt = Crypto.encrypt(
            AppInfoUtils.appContext,
            encodeAuthContent.toString().toByteArray(charset("UTF-8")),
            sharedKeyBytes
        )
        val encode: String = LibxBase64.encodeBase64String(encrypt)
        HttpSecureLog.debug("encodeAuthContent encode:$encode")

        // LinkedHashMap keeps the parameter order. The plain parameters travel alongside the
        // encrypted copy, and any existing "content" key is overwritten.
        val newApiSignPairs: MutableMap<String, String> = LinkedHashMap()
        newApiSignPairs.putAll(apiSignParams)
        newApiSignPairs["content"] = encode
        val newApiSignHeaders: MutableMap<String, String> = LinkedHashMap()
        newApiSignHeaders.putAll(apiSignHeaders)
        // sessionId replaces any header of the same name from apiSignHeaders.
        newApiSignHeaders.put("sessionId", sessionId)
        HttpSecureLog.debug("onAuthSuccessToRequest:" + newApiSignHeaders)

        // 发送授权请求
        sendAuthRequest(newApiSignPairs, newApiSignHeaders, sharedKeyBytes)
    }

    abstract fun onApiSignFailed(errorTip: String?, t: Throwable? = null)
    override fun onFailure(call: Call, e: IOException) {
        // OkHttp failures report the request URL, which becomes part of the "sign failure:" tip.
        onFailure(call.request()?.url?.toString(), e)
    }

    override fun onResponse(call: retrofit2.Call<ResponseBody?>?, response: retrofit2.Response<ResponseBody?>?) {
        // The Retrofit path reads the body as text and passes errorBody through, while the OkHttp
        // path passes null for errorBody.
        onResponse(call?.request()?.url?.toString(), response?.code(), response?.body()?.string(), response?.errorBody())
    }

    override fun onFailure(call: retrofit2.Call<ResponseBody?>?, t: Throwable) {
        onFailure(call?.request()?.url?.toString(), t)
    }

    private fun onFailure(url: String?, t: Throwable?) {
        // isGettingKey is cleared before the subclass is notified, so onApiSignFailed may start a
        // new key request.
        isGettingKey.set(false)
        val newErrorTip = "sign failure:$url"
        HttpSecureLog.e(newErrorTip, t)
        onApiSignFailed(newErrorTip, t)
    }

    override fun onResponse(call: Call, response: Response) {
        onResponse(call.request()?.url?.toString(), response.code, response.body?.string(), null)
    }

    abstract fun onApiSignResponse(
        url: String?,
        code: Int?,
        responseString: String?,
        errorBody: ResponseBody?,
        decryptResponseString: String?,
        shareKeyBytesCache: ByteArray?
    )

    private fun onResponse(
        url: String?, code: Int?, responseString: String?, errorBody: ResponseBody?
    ) {
        // isGettingKey is cleared before onApiSignResponse, whatever the status code or decryption
        // result.
        isGettingKey.set(false)
        onApiSignResponse(
            url,
            code,
            responseString,
            errorBody,
            decryptResponse(responseString),
            shareKeyBytesCache
        )
    }

    abstract fun sendAuthRequest(
        apiSignAuthParams: Map<String, String>,
        apiSignAuthHeaders: Map<String, String>,
        sharedKeyBytes: ByteArray
    )

    /**
     * Upload progress is ignored here.
     */
    override fun onProgress(fileUploadKey: String, total: Long, progress: Int) {
    }
}
