/*
 * Tests the login screens under Robolectric. The terms text must carry one click span per link,
 * and those spans must open the web page with the configured URL. A full phone login against a
 * MockWebServer must store the token and user, open the main screen and finish. A refused password
 * must show the server's message and store nothing. The server tests point the app at the mock
 * server through the galvavik.host system property and reset SecureApiClient around each use.
 * idleUntil advances simulated time while also letting real background threads run.
 */
package com.galvavik.android.login

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.settings.AppCommonSp
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.base.sys.web.WebViewActivity
import com.galvavik.android.R
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.login.ui.fragment.PhoneLoginInputPasswordFragment
import com.galvavik.android.login.ui.fragment.PhoneLoginVerifyFragment
import com.galvavik.android.main.MainActivity
import com.galvavik.android.model.Linker
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.carousel.ClickListenerSpan

@RunWith(RobolectricTestRunner::class)
class LoginsActivityTest {

    // The store outlives a test's Android state: leave no signed-in user behind.
    @After
    fun signOut() = GalvavikConfigSp.clear()

    /** Lets time pass on the main looper until [done] holds; background work (inflation, requests) posts back to it. */
    private fun idleUntil(done: () -> Boolean) {
        // Allows up to ten seconds of real time. Each pass advances the main looper by 50 ms of
        // simulated time, then sleeps 10 ms of real time so background threads can post their
        // results. The closing assertion turns a timeout into a test failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun <A : Activity> start(activity: A): A {
        // The content frame gains a child only once the screen's layout has been set, which may
        // finish after setup returns.
        idleUntil { activity.findViewById<android.view.View>(android.R.id.content).let { it is android.view.ViewGroup && it.childCount > 0 } }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theTermsLinksOpenTheirPages() {
        // The links come with the server's config; a path is a page of the H5 host.
        AppCommonSp.setLinkConfig(Gson().fromJson("""{"terms":"https://h5.test/terms","privacy":"/privacy"}""", Linker::class.java))
        val login = start(Robolectric.buildActivity(LoginsActivity::class.java).setup().get())
        val terms = login.requireViewById<TextView>(R.id.idAppProtocolTv)
        val text = terms.text as Spanned
        // Spans are sorted by position so the list follows the order of the text, terms first.
        val links = text.getSpans(0, text.length, ClickListenerSpan::class.java).sortedBy { text.getSpanStart(it) }
        // Each link span must start exactly where its label text begins.
        assertEquals(listOf(text.indexOf("Terms of service text"), text.indexOf("Privacy policy text")), links.map { text.getSpanStart(it) })
        links.forEach { it.onClick(terms) }
        // The latest start comes first.
        val opened = listOf(shadowOf(login).nextStartedActivity, shadowOf(login).nextStartedActivity).reversed()
        assertEquals(List(2) { WebViewActivity::class.java.name }, opened.map { it.component?.className })
        // Only the relative link gains the hostH5 prefix, and the full one is passed through
        // unchanged.
        assertEquals(listOf("https://h5.test/terms", AppCommonSp.hostH5 + "/privacy"), opened.map { it.getStringExtra("url") })
    }

    @Test
    fun aPhoneLoginStoresTheUserAndOpensMain() {
        val server = MockWebServer()
        // Written on the server's dispatch thread when the login request arrives, and read after
        // the main screen has started.
        var loginType: String? = null
        // Answers by path, so the order in which the app sends its requests does not matter, and
        // anything unexpected gets 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/checkRegistered" -> ok("""{"registered":true}""")
                "/api/loginByPhone" -> ok("""{"token":{"accessToken":"token-1","refreshToken":"refresh-1"}}""").also { loginType = request.getHeader("Content-Type") }
                "/api/getUseInfo" -> ok("""{"uid":42,"name":"Ann","gender":2,"avatar":"a.png","birthday":"2000-01-01","constellation":{"id":1}}""")
                "/api/getCommonConfig" -> ok("{}")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // The app's API host is read from this property, and the reset calls here and in finally
        // bracket the override.
        System.setProperty("galvavik.host", "http://127.0.0.1:${server.port}")
        SecureApiClient.reset()
        try {
            val login = start(Robolectric.buildActivity(LoginsActivity::class.java).setup().get())
            login.requireViewById<android.view.View>(R.id.llLoginPhone).performClick()
            // There is no wait, so tapping phone login must queue the start within the click.
            val phoneIntent = shadowOf(login).nextStartedActivity
            val phone = start(Robolectric.buildActivity(PhoneLoginActivity::class.java, phoneIntent).setup().get())
            // The step pages inflate off the main thread.
            idleUntil { fragment<PhoneLoginVerifyFragment>(phone)?.view?.findViewById<EditText>(R.id.id_phone_phone_num_et) != null }
            val verify = fragment<PhoneLoginVerifyFragment>(phone)!!.requireView()
            // checkRegistered answers registered true for this number, which sends the flow to the
            // password step.
            verify.requireViewById<EditText>(R.id.id_phone_phone_num_et).setText("5551234")
            verify.requireViewById<android.view.View>(R.id.id_next_step_msiv).performClick()
            // The number is registered: the password step follows.
            idleUntil { fragment<PhoneLoginInputPasswordFragment>(phone)?.view?.findViewById<EditText>(R.id.id_password_et) != null }
            val password = fragment<PhoneLoginInputPasswordFragment>(phone)!!.requireView()
            password.requireViewById<EditText>(R.id.id_password_et).setText("secret")
            password.requireViewById<android.view.View>(R.id.id_next_step_msiv).performClick()
            idleUntil { shadowOf(phone).peekNextStartedActivity() != null }
            // Success is shown by the main screen starting, the access token and uid 42 being
            // stored, and the phone page finishing.
            assertEquals(MainActivity::class.java.name, shadowOf(phone).nextStartedActivity.component?.className)
            assertEquals("token-1", GalvavikConfigSp.accessToken)
            assertEquals(42L, GalvavikConfigSp.userInfo?.uid)
            assertTrue(phone.isFinishing)
            // The login's JSON body goes out as JSON.
            assertEquals("application/json;charset=UTF-8", loginType)
        } finally {
            // Cleared in finally so a failed assertion cannot leave later tests pointed at a
            // server that has been shut down.
            System.clearProperty("galvavik.host")
            SecureApiClient.reset()
            server.shutdown()
        }
    }

    @Test
    fun aRefusedPasswordShowsTheServersMessageAndStoresNoUser() {
        val server = MockWebServer()
        // by path: the app's other background requests may reach this server first
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/loginByPhone" -> MockResponse().setBody("""{"errorCode":1002,"errorMsg":"Wrong password"}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty("galvavik.host", "http://127.0.0.1:${server.port}")
        SecureApiClient.reset()
        try {
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity::class.java)
                .putExtra("step", PhoneLoginStep.STEP_INPUT_PASSWORD.code).putExtra("phone", "5551234").putExtra("prefix", "1")
            // The extras open the page straight at the password step, with the phone number and
            // prefix already filled, so no registration check is needed.
            val phone = start(Robolectric.buildActivity(PhoneLoginActivity::class.java, intent).setup().get())
            idleUntil { fragment<PhoneLoginInputPasswordFragment>(phone)?.view?.findViewById<EditText>(R.id.id_password_et) != null }
            val password = fragment<PhoneLoginInputPasswordFragment>(phone)!!.requireView()
            password.requireViewById<EditText>(R.id.id_password_et).setText("wrong")
            password.requireViewById<android.view.View>(R.id.id_next_step_msiv).performClick()
            val tips = password.requireViewById<TextView>(R.id.tv_error_tips)
            // The error line must show the server's errorMsg verbatim.
            idleUntil { tips.text.toString() == "Wrong password" }
            assertTrue(tips.isShown)
            // takeRequest with a zero timeout returns null once the queue is empty, which ends the
            // sequence. any then finds whether a login request was among those recorded.
            assertTrue(generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.any { it.path == "/api/loginByPhone" })
            // Null means no screen was started, so the user stays on the password page.
            assertEquals(null, shadowOf(phone).nextStartedActivity)
            // After the refusal the token must be the store's value with nobody signed in, showing
            // that nothing was saved.
            assertEquals("", GalvavikConfigSp.accessToken)
        } finally {
            System.clearProperty("galvavik.host")
            SecureApiClient.reset()
            server.shutdown()
        }
    }

    /** A success as the app's API answers it: the data alone (an errorCode marks a failure). */
    private fun ok(data: String) = MockResponse().setBody("""{"data":$data}""")

    /**
     * Returns the first attached fragment of type F, or null while none has been added. reified
     * lets filterIsInstance test the type at runtime.
     */
    private inline fun <reified F> fragment(activity: FragmentActivity): F? =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()
}
