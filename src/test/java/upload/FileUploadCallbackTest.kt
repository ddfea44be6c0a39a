/*
 * Checks that FileUploadCallback turns both a parse failure and a transport failure into
 * onApiError calls. The parse failure gives code 1000 with an empty message whatever text it was
 * given, and the OkHttp failure gives code 1001 with a message that starts with onFailure:- and
 * the exception.
 */
package upload

import libx.android.common.JsonWrapper
import okhttp3.Request
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class FileUploadCallbackTest {

    /**
     * Records each onApiError call as a code and message pair in call order; the constructor gets
     * null.
     */
    private class Recorder : FileUploadCallback(null) {
        val errors = ArrayList<Pair<Int, String?>>()
        override fun onSuccess(json: JsonWrapper, url: String?, request: Request?, response: Response<ResponseBody>?) {}
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            errors.add(errorCode to errorMsg)
        }
    }

    @Test
    fun parseAndTransportFailuresReachTheApiErrorWithTheirCodes() {
        val callback = Recorder()
        callback.onFailureParse("json is empty", null)
        // The call is only built for its request, never executed, and goes to onFailure with an
        // IOException.
        callback.onFailure(okhttp3.OkHttpClient().newCall(Request.Builder().url("http://localhost/").build()), IOException("down"))

        assertEquals(2, callback.errors.size)
        // The parse text json is empty does not reach the message, which arrives empty.
        assertEquals(1000 to "", callback.errors[0])
        assertEquals(1001, callback.errors[1].first)
        assertEquals(true, callback.errors[1].second!!.startsWith("onFailure:-java.io.IOException: down"))
    }
}
