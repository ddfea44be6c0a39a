/*
 * Defines the callbacks a response dispatcher calls on an API consumer, and shared defaults that
 * implementers can delegate to.
 */
package R

import libx.android.common.JsonWrapper
import okhttp3.Request
import okhttp3.ResponseBody
import com.base.okhttp.utils.HttpLog
import retrofit2.Response

interface ApiJsonHandler {
    fun onJson(json: JsonWrapper)

    fun onFailureParse(errorTip: String?, t: Throwable?)

    fun onSuccess(json: JsonWrapper, url: String?, request: Request?, response: Response<ResponseBody>?)

    fun onApiError(errorCode: Int, errorMsg: String?)

    /**
     * 默认行为封装
     */
    object Defaults {
        fun onJsonReceived(handler: ApiJsonHandler, json: JsonWrapper) {
            // 默认空实现，由实现方按需消费解析后的 json
        }

        fun handleParseFailure(handler: ApiJsonHandler, errorTip: String?, t: Throwable?) {
            HttpLog.e("onFailureParse:$errorTip", t)
            // Parse failures reach the handler's own onApiError as code 1000 with an empty
            // message, so the error tip ends up only in the log.
            handler.onApiError(1000, "")
        }

        fun handleNetFailure(handler: ApiJsonHandler, tag: String?, t: Throwable?) {
            HttpLog.e("onFailureNet:$tag", t)
            handler.onApiError(1001, "")
        }

        fun handleNetFailureWithTip(handler: ApiJsonHandler, tip: String?, t: Throwable?) {
            HttpLog.e("onFailureNetWithTip:$tip", t)
            // Unlike handleNetFailure, the tip is also passed on as the error message.
            handler.onApiError(1001, tip)
        }
    }
}
