package com.galvavik.android.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserResourceModel
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Starts screens as the app does and lets the app's requests reach a test's server. */
object SettingTestKit {

    /** Runs the main looper until [done] holds (background work posts back to it), at most 30 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        var met = false
        while (!met && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            met = done()
            if (!met) Thread.sleep(10)
        }
        assertTrue("condition not met in time", met)
    }

    /** Stores a signed-in user with a complete profile, as a login leaves it. */
    fun signIn(name: String = "Ana") {
        GalvavikConfigSp.saveUserInfo(UserInfo().apply {
            uid = 7; this.name = name; birthday = "2000-01-01"; avatar = "a.png"; gender = 1
            constellation = UserResourceModel(name = "Aries")
        })
        GalvavikConfigSp.saveTokens("access", "refresh")
    }

    /** Starts [cls] and waits until its binding (built off the main thread) is set. */
    fun <A : BaseMixToolbarVBActivity<*>> open(cls: Class<A>, intent: Intent? = null): A {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        waitUntil { activity.binding != null }
        return activity
    }

    fun next(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className
}

/**
 * The app's server for one test: answers each path of [answers] with its body ("{host}" in a body
 * stands for the server's address) and any other path with 404. The app's hosts point at it until
 * the test ends.
 */
class AppServer(vararg answers: Pair<String, String>) : ExternalResource() {
    private val answers = mutableMapOf(*answers)
    private val server = MockWebServer()
    private val host get() = server.url("/").toString().trimEnd('/')

    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                answers[request.path]?.let { MockResponse().setBody(it.replace("{host}", host)) }
                    ?: MockResponse().setResponseCode(404)
        }
        server.start()
        System.setProperty("galvavik.host", host)
        SecureApiClient.reset()
    }

    override fun after() {
        System.clearProperty("galvavik.host")
        SecureApiClient.reset()
        // a connection the app still holds open can outlast MockWebServer's 5 s wait for its threads; the test is over by then
        try { server.shutdown() } catch (e: java.io.IOException) { }
    }

    /** From now on [path] is answered with [body]. */
    fun answer(path: String, body: String) {
        answers[path] = body
    }

    /** The first request the app sent to [path] (others are skipped), waiting up to 30 s. */
    fun request(path: String): RecordedRequest {
        while (true) {
            val request = server.takeRequest(30, TimeUnit.SECONDS) ?: throw AssertionError("no request to $path")
            if (request.path == path) return request
        }
    }
}
