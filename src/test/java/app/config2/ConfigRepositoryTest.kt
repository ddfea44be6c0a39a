/*
 * Runs the real splash screen against a local MockWebServer and waits until the base-config answer
 * has been written to AppCommonSp. Before each test, the app's host property is pointed at the
 * server and SecureApiClient is reset, so the next client is built with that host. Afterwards both
 * are undone and then the server is shut down.
 */
package app.config2

import android.os.Looper
import app.settings.AppCommonSp
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.splash.SplashActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash fetches the base config, and the app keeps what the server says of the user's country and GIF key. */
@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {

    private val server = MockWebServer()

    @Before
    fun pointTheAppAtTheServer() {
        // Only the base-config path gets a body; a request to any other path gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/api/getBaseConfig") MockResponse().setBody("""{"data":{"country":"PK","keys":{"gif":"gif-key-1"}}}""")
                else MockResponse().setResponseCode(404)
        }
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

    @Test
    fun theSplashStoresTheBaseConfig() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash builds its content off the main thread; the answer arrives on OkHttp's side.
        val until = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, idling the main looper on each pass so callbacks posted
        // there run. If the deadline passes, the asserts below report the failure.
        while (AppCommonSp.country != "PK" && System.currentTimeMillis() < until) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("PK", AppCommonSp.country)
        // The keys.gif value from the response is read back through getGiftSdkKey.
        assertEquals("gif-key-1", AppCommonSp.getGiftSdkKey())
    }
}
