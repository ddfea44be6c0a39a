package com.galvavik.android.main

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.FakeApiServer
import androidx.fragment.app.Fragment
import app.deeplink.DeepLinkCache
import app.settings.AppCommonSp
import com.galvavik.android.model.AppUpgradeConfig
import com.galvavik.android.setting.dialog.AppUpgradeDialog
import java.time.Duration
import com.galvavik.android.R
import com.galvavik.android.main.chat.MainChatFragment
import com.galvavik.android.main.feed.MainFeedFragment
import com.galvavik.android.main.me.MainMeNewFragment
import com.galvavik.android.main.social.MainHomeFragment
import com.galvavik.android.room.ui.MainLantaRenFragment
import com.galvavik.android.room.ui.dialog.RoomSignDialog
import com.base.okhttp.api.secure.normal.SecureApiClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Closes the screens a test started, so the dialogs they queued leave the queue. */
    @After
    fun closeScreens() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Starts MainActivity and waits for its asynchronous inflation and first tab. */
    private fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.supportFragmentManager.fragments.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun shown(activity: MainActivity): Fragment =
        activity.supportFragmentManager.fragments.single { it.isResumed }

    @Test
    fun eachNavigationTabShowsItsFragment() {
        val activity = startMain()
        assertTrue(shown(activity) is MainHomeFragment)
        assertTrue(activity.requireViewById<View>(R.id.id_main_tab_social).isSelected)
        val tabs = listOf(
            R.id.id_main_tab_voice_room to MainLantaRenFragment::class.java,
            R.id.id_main_tab_feed to MainFeedFragment::class.java,
            R.id.id_main_tab_chat to MainChatFragment::class.java,
            R.id.id_main_tab_me to MainMeNewFragment::class.java,
            R.id.id_main_tab_social to MainHomeFragment::class.java,
        )
        val container = activity.requireViewById<View>(R.id.idFragmentContainer)
        for ((tab, fragment) in tabs) {
            activity.requireViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val current = shown(activity)
            assertEquals(fragment, current.javaClass)
            // The tab's page sits in the container, and its tab is the selected one.
            assertEquals(container, current.requireView().parent)
            assertTrue(activity.requireViewById<View>(tab).isSelected)
        }
        assertFalse(activity.requireViewById<View>(R.id.id_main_tab_me).isSelected)
    }

    @Test
    fun eachTabsFirstRowShowsOnScreenWithItsTextsApart() {
        FakeApiServer(mapOf(
            "api/getRecommendUserListNoRoom" to """{"data":[{"uid":7,"name":"Cy","canGreeting":true}]}""",
            "api/getRoomList" to """{"data":{"hasNextPage":false,"list":[
                {"room":{"sid":11,"identity":{"room_id":"1011","vj_uid":5},"title":"Jazz Corner","viewer_num":3}}]}}""",
            "api/getFeedList" to """{"data":{"nextID":9,"feedList":[{"feedID":11,"content":"first post","userInfo":{"uid":5,"nickName":"Ann"}}]}}""",
        )).use {
            val activity = startMain()
            val screen = Rect(0, 0, activity.window.decorView.width, activity.window.decorView.height)
            // each tab's list, by the text its first row shows (the chat tab's first row is its notification entry)
            val tabs = listOf(
                R.id.id_main_tab_social to "Cy",
                R.id.id_main_tab_voice_room to "Jazz Corner",
                R.id.id_main_tab_feed to "first post",
                R.id.id_main_tab_chat to activity.getString(R.string.conversation_notification_title),
            )
            for ((tab, text) in tabs) {
                activity.requireViewById<View>(tab).performClick()
                FakeApiServer.idleUntil { rowShowing(activity.window.decorView, text) != null }
                val row = rowShowing(activity.window.decorView, text) ?: throw AssertionError("no row shows $text")
                val rowRect = onScreen(row)
                assertTrue("$text row $rowRect", !rowRect.isEmpty && screen.contains(rowRect.left, rowRect.top) && rowRect.right <= screen.right)
                val texts = shownTexts(row).map { it.text.toString() to onScreen(it) }
                for ((i, a) in texts.withIndex()) for (b in texts.drop(i + 1)) {
                    assertFalse("$text row: '${a.first}' ${a.second} overlaps '${b.first}' ${b.second}", Rect.intersects(a.second, b.second))
                }
            }
        }
    }

    private fun onScreen(view: View): Rect {
        val at = IntArray(2)
        view.getLocationOnScreen(at)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** The row of a shown list that shows [text]. */
    private fun rowShowing(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is RecyclerView) {
            for (i in 0 until view.childCount) {
                val row = view.getChildAt(i)
                if (row.getGlobalVisibleRect(Rect()) && shownTexts(row).any { it.text.toString() == text }) return row
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) rowShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun shownTexts(view: View): List<TextView> = when {
        !view.isShown || view.width == 0 || view.height == 0 -> emptyList()
        view is TextView -> if (view.text.isNotEmpty()) listOf(view) else emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aDeepLinkOpensItsTab() {
        DeepLinkCache.saveCachedLink("galvavik://host/chatPage")
        assertTrue(shown(startMain()) is MainChatFragment)
        // The index is read once: the next start opens the first tab again.
        assertTrue(shown(startMain()) is MainHomeFragment)
    }

    @Test
    fun aForcedUpgradeAsksOnEachStartAndNoUpgradeAsksNothing() {
        try {
            AppCommonSp.saveUpgradeConfig(AppUpgradeConfig(type = 2))
            val forced = startMain()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(forced.supportFragmentManager.fragments.any { it is AppUpgradeDialog })
            AppCommonSp.saveUpgradeConfig(null)
            val none = startMain()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertFalse(none.supportFragmentManager.fragments.any { it is AppUpgradeDialog })
        } finally {
            AppCommonSp.saveUpgradeConfig(null)
        }
    }

    @Test
    fun theDailySignInTheServerOffersShowsAtStart() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/roomSignList" -> MockResponse().setBody(
                    """{"data":{"popOrder":["signIn"],"popMap":{"signIn":{"signInList":[{"day":1,"coin":10}]}}}}"""
                )
                else -> MockResponse().setBody("{}")
            }
        }
        server.start()
        System.setProperty("galvavik.host", server.url("/").toString().trimEnd('/'))
        SecureApiClient.reset()
        try {
            val activity = startMain()
            val deadline = System.currentTimeMillis() + 10_000
            while (activity.supportFragmentManager.fragments.none { it is RoomSignDialog } && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
            assertTrue(activity.supportFragmentManager.fragments.any { it is RoomSignDialog })
        } finally {
            System.clearProperty("galvavik.host")
            SecureApiClient.reset()
            server.shutdown()
        }
    }
}
