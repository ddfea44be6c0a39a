/*
 * Runs TranslateApi against a local MockWebServer. The app's host property points at the server,
 * and SecureApiClient is reset around each test so the client picks the host up. Queued responses
 * are served in order, one per call. Each test reads the parsed result, the recorded request, or,
 * for logout, the activity Robolectric saw started.
 */
package app.translate

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.login.LoginsActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A chat text goes through the app's API client to the server, and the answer comes back parsed. */
@RunWith(RobolectricTestRunner::class)
class TranslateApiTest {

    private val server = MockWebServer()

    @Before
    fun pointTheAppAtTheServer() {
        server.start()
        System.setProperty("galvavik.host", server.url("/").toString().trimEnd('/'))
        SecureApiClient.reset()
    }

    @After
    fun stop() {
        System.clearProperty("galvavik.host")
        SecureApiClient.reset()
        server.shutdown()
    }

    /**
     * Blocks the test thread on the suspend call and fails after 10 seconds instead of hanging.
     * Every call sends uid 42 and the same two texts.
     */
    private fun translate() = runBlocking { withTimeout(10_000) { TranslateApi().translateText(42L, mutableListOf("hola", "adiós")) } }

    @Test
    fun translationIsPostedAndTheServersTextsComeBack() {
        server.enqueue(MockResponse().setBody("""{"data":{"result":["hello","goodbye"]}}"""))

        val answer = translate()

        assertTrue(answer.isSuccess)
        assertEquals(listOf("hello", "goodbye"), answer.data!!.result)
        // takeRequest returns what the server received, so the method, path and JSON body can be
        // checked.
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/api/translateText", request.path)
        val body = JSONObject(request.body.readUtf8())
        // The uid goes out as toUID and the texts as the content array. The accented second text
        // checks that the body keeps its UTF-8 on the way.
        assertEquals(42L, body.getLong("toUID"))
        assertEquals("adiós", body.getJSONArray("content").getString(1))
    }

    /** Business errors keep the server's code and message; a bad HTTP status, an empty body and no server each end as an error code. */
    @Test
    fun failuresComeBackAsErrorCodes() {
        // The next three calls use up these answers in order: a business error, a 500 and an empty
        // 200 body.
        server.enqueue(MockResponse().setBody("""{"errorCode":"4003","errorMsg":"too long"}"""))
        server.enqueue(MockResponse().setResponseCode(500).setBody("busy"))
        server.enqueue(MockResponse().setBody(""))

        val business = translate()
        // The server sends errorCode as the string "4003", and it is read back as the number 4003.
        assertEquals(4003, business.errorCode)
        assertEquals("too long", business.errorMsg)
        assertNull(business.data)
        // The 500 and the empty body both end as 1000, and neither keeps the server's text.
        assertEquals(1000, translate().errorCode)
        assertEquals(1000, translate().errorCode)

        // With the server gone the call cannot connect, and that ends as 1001.
        server.shutdown()
        assertEquals(1001, translate().errorCode)
    }

    /** A 6000 answer ends the session: the screen on top opens login and closes. */
    @Test
    fun aForcedLogoutAnswerTakesTheUserToLogin() {
        val top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        server.enqueue(MockResponse().setBody("""{"errorCode":"6000","errorMsg":""}"""))

        assertEquals(6000, translate().errorCode)
        // The move to login is posted to the main looper, so it runs only once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginsActivity::class.java.name, shadowOf(top).nextStartedActivity.component!!.className)
        assertTrue(top.isFinishing)
    }
}

