package com.galvavik.android

import android.os.Looper
import com.base.okhttp.api.secure.normal.SecureApiClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A local server for a test: answers each path given (e.g. "api/sendGift") with its JSON body and
 * every other path with 404. The app's hosts point at it until [close].
 */
class FakeApiServer(private val answers: Map<String, String>) : AutoCloseable {
    private val server = MockWebServer()
    val requests: MutableList<RecordedRequest> = CopyOnWriteArrayList()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val body = answers[request.requestUrl!!.encodedPath.trimStart('/')] ?: return MockResponse().setResponseCode(404)
                return MockResponse().setBody(body)
            }
        }
        server.start()
        System.setProperty("galvavik.host", server.url("/").toString().trimEnd('/'))
        SecureApiClient.reset()
    }

    /** The body of the first request to [path], once it has come in. */
    fun body(path: String): String? = requests.firstOrNull { it.requestUrl!!.encodedPath.trimStart('/') == path }?.body?.clone()?.readUtf8()

    override fun close() {
        // a connection the app still holds open can outlast MockWebServer's 5 s wait for its threads; the test is over by then
        try { server.shutdown() } catch (e: java.io.IOException) { }
        System.clearProperty("galvavik.host")
        SecureApiClient.reset()
    }

    companion object {
        /**
         * Runs the main looper a frame at a time (layout passes need the clock to move) until [done]
         * holds: background answers come back through it. At most 10 s of real time.
         */
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                Thread.sleep(5)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
