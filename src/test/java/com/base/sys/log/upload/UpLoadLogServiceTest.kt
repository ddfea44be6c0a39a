/*
 * Runs the log upload against a local MockWebServer and checks what a registered subscriber hears.
 * The server first answers with an empty object, then with an error code and message. The host
 * system property points at the server before each test and is cleared after it, so the upload's
 * request lands there. Results come back asynchronously, so a helper pumps the main looper until a
 * new result appears.
 */
package com.base.sys.log.upload

import android.os.Looper
import com.galvavik.android.sys.EventBusProxy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user sends the app's logs: they are zipped and uploaded, and the screen hears how it went. */
@RunWith(RobolectricTestRunner::class)
class UpLoadLogServiceTest {

    private val server = MockWebServer()

    /**
     * Event bus subscriber that keeps every UploadFinishResult in the order it arrived.
     */
    class Screen {
        val results = mutableListOf<UpLoadLogService.UploadFinishResult>()

        @Subscribe
        fun onUploadFinishResult(result: UpLoadLogService.UploadFinishResult) {
            results += result
        }
    }

    @Before
    fun pointTheAppAtTheServer() {
        server.start()
        // trimEnd drops the trailing slash of the server URL, so the property holds a bare scheme,
        // host and port.
        System.setProperty("galvavik.host", server.url("/").toString().trimEnd('/'))
    }

    @After
    fun stop() {
        System.clearProperty("galvavik.host")
        server.shutdown()
    }

    private fun upload(screen: Screen): UpLoadLogService.UploadFinishResult {
        // Counting the results before the click lets the loop tell a new answer from an earlier
        // one.
        val before = screen.results.size
        UpLoadLogService.onLogUploadClick(screen, UploadLogType.APP_LOG, true)
        // The answer comes on OkHttp's thread and reaches the screen through the main looper.
        val until = System.currentTimeMillis() + 10_000
        while (screen.results.size == before && System.currentTimeMillis() < until) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If 10 s pass with no answer, this returns the previous result or throws on an empty
        // list, and the test fails.
        return screen.results.last()
    }

    @Test
    fun theLogZipIsUploadedAndTheUploadTimeKept() {
        val screen = Screen().also { EventBusProxy.register(it) }
        server.enqueue(MockResponse().setBody("{}"))
        // MockWebServer serves queued responses in order, so the first upload gets the success and
        // the second gets the refusal.
        server.enqueue(MockResponse().setBody("""{"errorCode":"5001","errorMsg":"too big"}"""))

        val ok = upload(screen)
        assertTrue(ok.isSuccess)
        assertTrue(UploadLogStore.getLastUploadTime(UploadLogType.APP_LOG) > 0)
        // takeRequest returns the first recorded request, which belongs to the first upload.
        val request = server.takeRequest()
        assertEquals("/api/file/report/log", request.path)
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        assertTrue(request.body.readUtf8().contains("name=\"file\"; filename=\"log_"))

        val refused = upload(screen)
        // The JSON carries errorCode as the string "5001", and the result exposes it as the number
        // 5001.
        assertEquals(5001, refused.errorCode)
        assertEquals("too big", refused.errorMsg)
        EventBusProxy.unregister(screen)
    }
}
