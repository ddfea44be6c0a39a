package callback

import R.JsonApiCallback
import com.galvavik.android.sys.net.ResponseDTO

/**
 * A typed app-server callback in the shape its callers override: [onResponse] (by default
 * [onSuccess]) gets every parsed reply, errors included in the DTO's code and message; [onFailure]
 * (by default [onError]) gets the transport, parse and API errors that JsonApiCallback reports.
 * The subclass must name a concrete T, as JsonApiCallback reads it from the direct superclass.
 */
abstract class BaseResponseCallback<T : Any>(sender: Any? = "DEFAULT_NET_TAG") : JsonApiCallback<T>(sender) {

    final override fun handleData(data: ResponseDTO<T>) {
        onResponse(data)
    }

    final override fun onApiError(errorCode: Int, errorMsg: String?) {
        onFailure(errorCode, errorMsg)
    }

    open fun onResponse(data: ResponseDTO<T>) {
        onSuccess(data)
    }

    open fun onSuccess(data: ResponseDTO<T>) {
    }

    open fun onFailure(code: Int, msg: String?) {
        onError(code, msg)
    }

    open fun onError(code: Int, msg: String?) {
    }
}
