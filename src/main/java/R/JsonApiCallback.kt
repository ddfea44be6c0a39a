/*
 * Adapts a Retrofit callback on a raw ResponseBody into typed ResponseDTO<T> results for a
 * subclass. onResponse sends a 401 to an optional unauthorized callback and otherwise hands off to
 * dispatchResponse, which calls back into onSuccess or the failure methods here. The class is its
 * own ParameterizedType, ResponseDTO<T> with T read from the subclass declaration, so Gson can
 * deserialize generically. Durations measured from construction go to ApmReporter on success and
 * on network failure.
 */
package R

import apm.ApmReporter
import com.base.okhttp.utils.HttpLog
import com.google.gson.Gson
import com.galvavik.android.sys.net.ResponseDTO
import app.event.callback.ValueCallback
import libx.android.common.CommonLog
import libx.android.common.JsonWrapper
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class JsonApiCallback<T : Any>(
    private val sender: Any? = "DEFAULT_NET_TAG"
) : Callback<ResponseBody>, ApiJsonHandler, ParameterizedType {

    private var unauthorizedCallback: ValueCallback<Int>? = null
    private val gson = Gson()
    /**
     * Set once at construction and never reset, so each duration is measured from object creation,
     * and a reused instance would report ever-growing times.
     */
    private var startTimeMillis: Long = System.currentTimeMillis()

    private fun parseJson(json: String): ResponseDTO<T> {
        // Passes this object as the target type, so Gson builds a ResponseDTO whose type argument
        // is the subclass's T.
        return gson.fromJson<Any>(json, this) as ResponseDTO<T>
    }

    override fun onJson(json: JsonWrapper) {
        ApiJsonHandler.Defaults.onJsonReceived(this, json)
    }

    override fun onFailureParse(errorTip: String?, t: Throwable?) {
        ApiJsonHandler.Defaults.handleParseFailure(this, errorTip, t)
    }

    override fun onSuccess(json: JsonWrapper, url: String?, request: Request?, response: Response<ResponseBody>?) {
        val responseDto = parseJson(json.toString())

        handleData(responseDto)

        try {
            val end = System.currentTimeMillis()
            val diff = end - startTimeMillis
            // Reporting runs after handleData and inside its own try, so an APM failure is only
            // logged and never reaches the caller.
            ApmReporter.reportBizApi(
                url ?: "",
                responseDto.isSuccess,
                "isFailure - " + responseDto.errorCode + " - " + responseDto.errorMsg,
                diff,
                gson.toJson(responseDto).toByteArray().size
            )
            if (responseDto.isFailure) {
                ApmReporter.reportBizApiFail(
                    url,
                    false,
                    "" + responseDto.errorMsg,
                    diff,
                    code = responseDto.errorCode
                )
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    abstract fun handleData(data: ResponseDTO<T>)

    open fun logNetFailure(tag: String?, t: Throwable?) {
        ApiJsonHandler.Defaults.handleNetFailure(this, tag, t)
    }

    /**
     * For class UserCb : JsonApiCallback<User>(), the generic superclass is JsonApiCallback<User>,
     * so this returns [User]. A class extending such a subclass sees a plain Class here and
     * throws.
     */
    override fun getActualTypeArguments(): Array<Type> {
        val subClass = this.javaClass.genericSuperclass

        if (subClass is Class<*>) {
            throw RuntimeException("Missing type parameter.")
        }

        val parameterizedType = subClass as ParameterizedType
        return parameterizedType.actualTypeArguments
    }

    override fun getOwnerType(): Type? = null

    override fun getRawType(): Type = ResponseDTO::class.java

    fun setUnauthorizedCallback(callback: ValueCallback<Int>) {
        this.unauthorizedCallback = callback
    }

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        val url = call?.request()?.url?.toString()
        logNetFailure("onFailure:$url", t)
        try {
            val end = System.currentTimeMillis()
            val diff = end - startTimeMillis
            ApmReporter.reportBizApi(
                call?.request()?.url.toString(),
                false,
                t?.message.toString(),
                diff,
                0
            )
            ApmReporter.reportBizApiFail(call?.request()?.url.toString(), false, t?.message.toString(), diff)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        HttpLog.d("onSuccess retrofit2 onResponse:${response}")
        val resultCode = response?.code() ?: 0
        // A 401 goes only to the unauthorized callback, if one is set, so dispatchResponse's own
        // 401 branch is never reached from this path.
        if (resultCode == 401) {
            unauthorizedCallback?.call(resultCode)
            return
        }

        val url = call?.request()?.url?.toString()
        dispatchResponse(resultCode, response, url, this, call?.request())
    }
}
