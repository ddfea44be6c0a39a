/*
 * Base upload callback that routes okhttp results into the app's ApiJsonHandler flow. A successful
 * or failed okhttp Response is wrapped as a retrofit2 Response and given to dispatchResponse with
 * its code, url and request. JSON and parse failures go to ApiJsonHandler.Defaults. Network
 * failures go through logError with a short stack-trace suffix, and subclasses may override
 * logError. Upload progress is ignored.
 */
package upload

import R.ApiJsonHandler
import R.dispatchResponse
import com.base.okhttp.utils.HttpLog
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import libx.android.common.CommonLog
import libx.android.common.JsonWrapper
import libx.android.okhttp.upload.FileUploadHandler
import okhttp3.Call
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

abstract class FileUploadCallback(private val sender: Any?) : FileUploadHandler(), ApiJsonHandler {
    /** Returns "-" followed by at most the first 100 characters of the stack trace, or "" for null. */
    private fun stackTraceSuffix(e: Throwable?) =
        StringBuffer().apply {
            if (e != null) {
                // Starts empty, so if writing the trace fails the suffix is just a dash.
                var traceString: String? = ""
                try {
                    traceString = StringWriter().use { sw ->
                        PrintWriter(sw).use { pw ->
                            e.printStackTrace(pw)
                            // The buffer is read inside both use blocks, before either writer is
                            // closed.
                            sw.buffer.toString()
                        }
                    }
                } catch (t: Throwable) {
                    // A failure while printing the trace is logged and otherwise ignored.
                    CommonLog.e("safeThrowable", t)
                }
                traceString = traceString ?: ""
                // Example: a 2,000-character trace is cut to its first 100 characters, so the
                // suffix is 101 characters long with the dash.
                if (traceString.length > 100) {
                    traceString = traceString.substring(0, 100)
                }
                append("-${traceString}")
            }
        }.toString()

    override fun onJson(json: JsonWrapper) = ApiJsonHandler.Defaults.onJsonReceived(this, json)

    override fun onFailureParse(errorTip: String?, t: Throwable?) =
        ApiJsonHandler.Defaults.handleParseFailure(this, errorTip, t)

    open fun logError(hint: String?, e: Throwable?) =
        ApiJsonHandler.Defaults.handleNetFailureWithTip(this, hint, e)

    override fun onFailure(call: Call, e: IOException) {
        // The hint reads "onFailure:-" followed by up to 100 trace characters.
        logError("onFailure:${stackTraceSuffix(e)}", e)
    }

    override fun onProgress(fileUploadKey: String, total: Long, progress: Int) {
    }

    override fun onResponse(call: Call, response: Response) {
        HttpLog.d("onSuccess okhttp3 onResponse:$response")
        // The server's answer goes through the app's response rules, as a Retrofit call's does.
        val body = response.body ?: "".toResponseBody()
        // A non-2xx code becomes a retrofit error response carrying the same body, so
        // dispatchResponse sees the same status as for a Retrofit call.
        val answer = if (response.isSuccessful) retrofit2.Response.success(body, response) else retrofit2.Response.error(body, response)
        dispatchResponse(response.code, answer, call.request().url.toString(), this, call.request())
    }


}
