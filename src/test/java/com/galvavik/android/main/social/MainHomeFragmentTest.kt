package com.galvavik.android.main.social

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.R
import com.galvavik.android.main.social.fragment.SocialRecommendFragment
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import com.galvavik.android.GalvavikApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainHomeFragmentTest {
    private val server = MockWebServer()

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                when (request.path) {
                    "/api/getSignalConfig" -> """{"data":{}}"""
                    "/api/getSMatchConfig" -> """{"data":{"rallaLia1V1":{"hideAll":false}}}"""
                    "/api/getRecommendUserListNoRoom" ->
                        """{"data":[{"uid":7,"name":"Cy","canGreeting":true},{"uid":8,"name":"Di"}]}"""
                    else -> "{}"
                }
            )
        }
        server.start()
        // the room an earlier test of this JVM entered is process-wide: the home tab starts outside any room, as after the splash
        GalvavikApplication.application.clearLantaRenContext()
        System.setProperty("galvavik.host", server.url("/").toString().trimEnd('/'))
        SecureApiClient.reset()
    }

    @After
    fun stopServer() {
        System.clearProperty("galvavik.host")
        SecureApiClient.reset()
        server.shutdown()
    }

    @Test
    fun theSocialTabListsTheRecommendedUsers() {
        // Party match on (the app config's flag) with the video match shown: the entrances live
        // in the list's header row.
        GalvavikBizMkv.setPartyMatchOpen(true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = MainHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val page = waitFor { home.childFragmentManager.fragments.filterIsInstance<SocialRecommendFragment>().firstOrNull() }
        val rows = waitFor { page.getSignalAdapter()?.getDataList()?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(7L, 8L), rows.map { it.uid })
    }

    @Test
    fun clickingTheTextMatchCardOpensTheTextMatch() {
        // Party match off with the video match shown: the cards come from the video stub layout.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = MainHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val card = waitFor { home.view?.findViewById<View>(R.id.ll_chat_text)?.takeIf { it.hasOnClickListeners() } }
        card.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MatchingActivity::class.java.name, started.component?.className)
        assertEquals("text", started.getStringExtra("type"))
    }

    /** Lets the main looper's clock run (the first load holds its rows back 2 s) until [get] answers. */
    private fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            get()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
