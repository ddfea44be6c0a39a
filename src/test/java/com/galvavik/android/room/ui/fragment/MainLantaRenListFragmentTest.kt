/*
 * Robolectric tests for the rooms list tab, served by a MockWebServer that the app reaches through
 * the galvavik.host system property. Answers must be enqueued before openTab, because the list
 * asks for its first page as soon as it opens, and MockWebServer hands out enqueued answers in
 * order. openTab starts the server, points the property and SecureApiClient at it, adds
 * MainLantaRenFragment to a bare activity and returns its child list fragment. await idles the
 * main looper and polls, since answers arrive on OkHttp's threads. The After method shuts the
 * server, clears the property and resets the client.
 */
package com.galvavik.android.room.ui.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.settings.AppCommonSp
import com.galvavik.android.R
import com.galvavik.android.setting.model.Language
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.room.ui.LantaRenHostActivityTest
import com.galvavik.android.room.voice.context.LantaRenContext
import org.robolectric.RuntimeEnvironment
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

    /**
     * JUnit makes a new test instance per test, so each test gets its own server.
     */
    private val server = MockWebServer()

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("galvavik.host")
        SecureApiClient.reset()
    }

    private fun await(done: () -> Boolean) {
        // Up to 100 rounds with a 50 ms sleep each, about 5 s plus idle time, before failing.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("not done in 5 s")
    }

    /** Opens the rooms tab as the main screen does, against this test's server. */
    private fun openTab(): MainLantaRenListFragment {
        server.start()
        // trimEnd drops the trailing slash of url("/"), so the property holds the bare host.
        System.setProperty("galvavik.host", server.url("/").toString().trimEnd('/'))
        // Reset after the host property is set; stop resets the client again once the property is
        // cleared.
        SecureApiClient.reset()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MainLantaRenFragment()
        // commitNow adds the fragment synchronously, so the tab exists before await starts
        // polling.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // bindings are inflated off the main thread; the answer comes back on OkHttp's
        await { tab.isAdded && tab.childFragmentManager.fragments.any { it is MainLantaRenListFragment } }
        // single() fails if there is not exactly one list fragment.
        return tab.childFragmentManager.fragments.filterIsInstance<MainLantaRenListFragment>().single()
    }

    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    /** The tab with two rooms listed, laid out; the first is roomId. */
    private fun listedRooms(roomId: Long = 1011): RecyclerView {
        server.enqueue(MockResponse().setBody(
            """{"data":{"hasNextPage":false,"list":[
              {"room":{"sid":11,"identity":{"room_id":"$roomId","vj_uid":5},"title":"Night Talk","viewer_num":3}},
              {"room":{"sid":12,"identity":{"room_id":"1012","vj_uid":6},"title":"Morning Songs","viewer_num":8}}]}}"""))
        val list = openTab()
        // Waits until both enqueued rooms reach the adapter.
        await { (list.binding()?.swipeRefreshLayout?.refreshView?.adapter?.itemCount ?: 0) >= 2 }
        val recycler = list.binding()!!.swipeRefreshLayout.refreshView
        // Raw ints used as measure specs carry no mode bits, so both are UNSPECIFIED, sized 1080
        // and 1920. Layout creates the row views that texts reads and that tests click.
        recycler.measure(1080, 1920); recycler.layout(0, 0, 1080, 1920)
        return recycler
    }

    @Test
    fun theRoomsTabListsTheRoomsTheServerAnswers() {
        val recycler = listedRooms()
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/api/getRoomList", request.path)
        // The first request asks for page 1.
        assertTrue(request.body.readUtf8().contains("\"page\":1"))
        val texts = texts(recycler)
        assertTrue(texts.toString(), texts.contains("Night Talk") && texts.contains("Morning Songs"))
    }

    @Test
    fun scrollingToTheEndOfTheListLoadsTheNextPageOfRooms() {
        // Two answers queued in order: the first has hasNextPage true, so a second page may be
        // asked for.
        server.enqueue(MockResponse().setBody(
            """{"data":{"hasNextPage":true,"list":[
              {"room":{"sid":11,"identity":{"room_id":"1011","vj_uid":5},"title":"Night Talk","viewer_num":3}},
              {"room":{"sid":12,"identity":{"room_id":"1012","vj_uid":6},"title":"Morning Songs","viewer_num":8}}]}}"""))
        server.enqueue(MockResponse().setBody(
            """{"data":{"hasNextPage":false,"list":[
              {"room":{"sid":13,"identity":{"room_id":"1013","vj_uid":7},"title":"Late Jazz","viewer_num":2}}]}}"""))
        val list = openTab()
        await { (list.binding()?.swipeRefreshLayout?.refreshView?.adapter?.itemCount ?: 0) >= 2 }
        val recycler = list.binding()!!.swipeRefreshLayout.refreshView
        recycler.measure(1080, 1920); recycler.layout(0, 0, 1080, 1920)
        // the user scrolls down until the list stops at its end
        recycler.onScrolled(0, 10)
        recycler.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        // Discards the page 1 request so the next take is the page 2 one.
        server.takeRequest(10, TimeUnit.SECONDS)!!
        val next = server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(next, next.contains("\"page\":2"))
        await {
            // Laid out again on each poll, because the new room's row appears only after the
            // answer arrives.
            recycler.measure(1080, 1920); recycler.layout(0, 0, 1080, 1920)
            texts(recycler).containsAll(listOf("Night Talk", "Morning Songs", "Late Jazz"))
        }
    }

    @Test
    fun inArabicTheTappedFollowTabIsTheHighlightedOne() {
        // English is restored in finally, so later tests do not run in Arabic.
        AppCommonSp.saveLanguage(Language.ARABIC.language)
        try {
            server.enqueue(MockResponse().setBody("""{"data":{"hasNextPage":false,"list":[]}}"""))
            // The parent fragment's view holds the tabs and the pager.
            val tab = openTab().parentFragment!!.requireView()
            // the hot list has asked for its rooms, so no later test's server gets its request
            await { server.requestCount > 0 }
            tab.findViewById<View>(R.id.flFollow).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The follow tab is page 1, and its label must take the selected colour.
            assertEquals(1, tab.findViewById<ViewPager>(R.id.idViewPager).currentItem)
            val selected = RuntimeEnvironment.getApplication().getColor(R.color.tabSelected)
            assertEquals(selected, tab.findViewById<TextView>(R.id.tabFollow).currentTextColor)
        } finally {
            AppCommonSp.saveLanguage(Language.ENGLISH.language)
        }
    }

    @Test
    fun aTopRankedUserWithNoDressUpDoesNotKeepTheRoomsFromShowing() {
        // A top-ranked user whose avatarDressUp is an empty array, sent beside one listed room.
        server.enqueue(MockResponse().setBody(
            """{"data":{"hasNextPage":false,"topRanks":[{"rankType":1,"tops":[{"user":{"uid":7,"name":"Cy","avatarDressUp":[]},"rankInfo":{"rank":1}}]}],
              "list":[{"room":{"sid":11,"identity":{"room_id":"1011","vj_uid":5},"title":"Night Talk","viewer_num":3}}]}}"""))
        val list = openTab()
        await {
            val recycler = list.binding()?.swipeRefreshLayout?.refreshView
            recycler?.measure(1080, 1920); recycler?.layout(0, 0, 1080, 1920)
            recycler != null && "Night Talk" in texts(recycler)
        }
    }

    @Test
    fun tappingARoomEntersItAndItsScreenShowsItsTitleAndSeats() {
        val roomId = LantaRenHostActivityTest.openRoom("Night Talk")
        val recycler = listedRooms(roomId)
        // The first laid-out row whose text includes Night Talk.
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { "Night Talk" in texts(it) }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Entering the room starts LantaRenHostActivity from the application context.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LantaRenHostActivity::class.java.name, started?.component?.className)
        val controller = Robolectric.buildActivity(LantaRenHostActivity::class.java, started).setup()
        val screen = controller.get()
        // the IM server lets the user in with the room's modules: its title and its eight empty seats
        ChatJobs.waitFor {
            LantaRenHostActivityTest.shown(screen).containsAll(listOf("Night Talk", "1", "2", "3", "4", "5", "6", "7", "8"))
        }
        GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
        // the left room's screen goes, so no later test's room has its parts listening
        controller.pause().stop().destroy()
    }

    @Test
    fun aFailedAnswerIsToldToTheUser() {
        // An error answer; the test waits for its errorMsg to show as a toast.
        server.enqueue(MockResponse().setBody("""{"errorCode":5003,"errorMsg":"server busy"}"""))
        openTab()
        // a user an earlier test left signed in may be shown other toasts beside it
        await { LantaRenHostActivityTest.toasted("server busy") }
    }
}
