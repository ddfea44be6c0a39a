/*
 * Routes a finished HTTP response to an ApiJsonHandler according to its status code and JSON body.
 * A 200 with valid JSON goes to onJson, then to onApiError when the body carries a non-empty
 * errorCode, or to onSuccess otherwise. A 401 goes straight to onApiError. Any other code shows
 * the error body as a toast and reports a parse failure. Exceptions thrown along the way are
 * reported through onFailureParse.
 */
@file:JvmName("ApiResponseHandler")

package R

import com.base.okhttp.utils.HttpLog
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import app.session.SessionManager
import libx.android.common.JsonWrapper
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Response

fun dispatchResponse(
    resultCode: Int,
    response: Response<ResponseBody>?,
    url: String?,
    apiRespJsonHandler: ApiJsonHandler?,
    request: Request?
) {
    try {
        // The success body stream is read into a string once, before branching, because it cannot
        // be read a second time later.
        val bodyStr = response?.body()?.string()
        val errorBody = response?.errorBody()

        when (resultCode) {
            200 -> {
                if (bodyStr.isNullOrEmpty()) {
                    HttpLog.d("onSuccess onResponse but body is empty")
                    apiRespJsonHandler?.onFailureParse("body is empty:$url", null)
                    return
                }

                val responseJson = JsonWrapper(bodyStr)
                if (!responseJson.isValid) {
                    HttpLog.d("onSuccess onResponse parse json is empty")
                    apiRespJsonHandler?.onFailureParse("json is empty:$url,responseContent:$bodyStr", null)
                    return
                }

                // onJson runs for every valid JSON body, including bodies that then turn out to
                // carry an errorCode.
                apiRespJsonHandler?.onJson(responseJson)

                val errorCode = responseJson.getString("errorCode")
                val errorMsg = responseJson.getString("errorMsg")
                if (errorCode.isNotEmpty()) {
                    HttpLog.d("onSuccess onResponse responseContent:$bodyStr")
                    // A non-numeric errorCode throws here and is reported by the catch block as a
                    // parse error.
                    val intErrorCode = errorCode.toInt()
                    // Code 6000 forces a logout: redirect to login, clear the session and show a
                    // tip, and the error is still passed to the handler afterwards.
                    if (intErrorCode == 6000) {
                        ActivityUtils.redirectToLogin(GalvavikApplication.getInstance().getTopActivity())
                        SessionManager.forceLogout()
                        ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.forcedLogoutTip))
                    }
                    apiRespJsonHandler?.onApiError(intErrorCode, errorMsg)
                    return
                }

                HttpLog.d("url:$url, onSuccess responseJson:$responseJson")
                apiRespJsonHandler?.onSuccess(responseJson, url, request, response)
                return
            }
            401 -> {
                apiRespJsonHandler?.onApiError(resultCode, "")
                return
            }
            else -> {
                // the error body can only be read once
                val errorContent = errorBody?.string()
                HttpLog.d("onSuccess onResponse error code:$errorContent")
                ToastUtil.showToast(errorContent)
                apiRespJsonHandler?.onFailureParse("code is error:$url,code:$resultCode", null)
                return
            }
        }
    } catch (t: Throwable) {
        HttpLog.e(t)
        apiRespJsonHandler?.onFailureParse("parse error:$url", t)
    }
}
