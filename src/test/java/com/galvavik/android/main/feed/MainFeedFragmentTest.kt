package com.galvavik.android.main.feed

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.main.feed.ui.fragment.HotMomentsFragment
import com.galvavik.android.main.feed.model.FeedType
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import org.json.JSONObject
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

@RunWith(RobolectricTestRunner::class)
class MainFeedFragmentTest {
    private val server = MockWebServer()

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/getFeedList" -> MockResponse().setBody(
                    """{"data":{"nextID":9,"feedList":[
                        {"feedID":11,"content":"first post","userInfo":{"uid":5,"nickName":"Ann"}},
                        {"feedID":12,"content":"second post","userInfo":{"uid":6,"nickName":"Bo"}}]}}"""
                )
                else -> MockResponse().setBody("{}")
            }
        }
        server.start()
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
    fun theFeedTabListsThePostsTheServerSends() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MainFeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val hot = waitFor { fragment.childFragmentManager.fragments.filterIsInstance<HotMomentsFragment>().firstOrNull() }
        waitFor { hot.adapter.dataList.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("first post", "second post"), hot.adapter.dataList.map { it.content })
        val request = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.path == "/api/getFeedList" }
        assertEquals(FeedType.HOT.status, JSONObject(request.body.readUtf8()).getInt("type"))
    }

    private fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
