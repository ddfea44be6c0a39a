package com.galvavik.android.room.ui.fragment

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.room.ui.MainLantaRenFragment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainLantaRenListFragmentTest {

    private val server = MockWebServer()

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("galvavik.host")
        SecureApiClient.reset()
    }

    private fun await(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("not done in 5 s")
    }

    @Test
    fun theRoomsTabListsTheRoomsTheServerAnswers() {
        server.enqueue(MockResponse().setBody(
            """{"data":{"hasNextPage":false,"list":[
              {"room":{"sid":11,"identity":{"room_id":"r11","vj_uid":5},"title":"Night Talk","viewer_num":3}},
              {"room":{"sid":12,"identity":{"room_id":"r12","vj_uid":6},"title":"Morning Songs","viewer_num":8}}]}}"""))
        server.start()
        System.setProperty("galvavik.host", server.url("/").toString().trimEnd('/'))
        SecureApiClient.reset()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MainLantaRenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // bindings are inflated off the main thread; the answer comes back on OkHttp's
        await { tab.isAdded && tab.childFragmentManager.fragments.any { it is MainLantaRenListFragment } }
        val list = tab.childFragmentManager.fragments.filterIsInstance<MainLantaRenListFragment>().single()
        await { (list.binding()?.swipeRefreshLayout?.refreshView?.adapter?.itemCount ?: 0) >= 2 }

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/api/getRoomList", request.path)
        assertTrue(request.body.readUtf8().contains("\"page\":1"))
        val recycler = list.binding()!!.swipeRefreshLayout.refreshView
        recycler.measure(1080, 1920); recycler.layout(0, 0, 1080, 1920)
        val texts = mutableListOf<String>()
        fun collect(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(recycler)
        assertTrue(texts.toString(), texts.contains("Night Talk") && texts.contains("Morning Songs"))
    }
}
