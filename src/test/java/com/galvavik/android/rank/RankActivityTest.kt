/*
 * Checks the rank screens against a FakeApiServer that maps API paths to fixed JSON and records
 * each request. RankActivity is opened through its start method from a plain activity, then built
 * from the recorded intent. Single rank pages are added to a bare FragmentActivity and recreated
 * as on rotation, and the tests count or parse the requests sent before and after. Each test idles
 * the main looper until a condition holds rather than for a fixed time, and closes the server
 * through use.
 */
package com.galvavik.android.rank

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.galvavik.android.R
import com.galvavik.android.rank.fragment.RankCharmChildFragment
import com.galvavik.android.rank.fragment.RankFamilyChildFragment
import com.galvavik.android.rank.fragment.RankLoversChildFragment
import com.galvavik.android.rank.fragment.RankRichChildFragment
import com.galvavik.android.rank.fragment.RankRoomChildFragment
import com.galvavik.android.rank.fragment.RankSendGiftChildFragment
import com.galvavik.android.rank.fragment.SubRanksParentFragment
import com.galvavik.android.FakeApiServer
import com.galvavik.android.setting.dialog.AppConfirmDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankActivityTest {

    /**
     * Depth-first search for the first TextView whose whole text equals text; gives null when none
     * matches.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theCharmRankShowsTheTopThreeAndListsTheRest() {
        // Four users with uid and rank 1 to 4 and scores falling by 100: Ava scores 400, and Dee,
        // with i of 3, scores 400 - 300 = 100.
        val users = listOf("Ava", "Ben", "Cai", "Dee").mapIndexed { i, name ->
            """{"user":{"uid":${i + 1},"name":"$name"},"rankInfo":{"score":"${400 - i * 100}","rank":${i + 1}}}"""
        }
        // Map keys leave out the leading slash that recorded request paths carry, as the
        // startsWith checks below show.
        FakeApiServer(mapOf("api/fetchRankCharmData" to """{"data":{"list":[${users.joinToString(",")}]}}""")).use {
            val launcher = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
            RankActivity.start(launcher, defaultIndex = 1, source = 1038)
            val activity = Robolectric.buildActivity(RankActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
            val root = activity.window.decorView
            // Dee comes last in the list, so once it is shown the whole response has been drawn.
            FakeApiServer.idleUntil { findText(root, "Dee") != null }

            // Each name doubles as the assert message, naming the user that is missing.
            listOf("Ava", "Ben", "Cai", "Dee").forEach { assertNotNull(it, findText(root, it)) }
            // with no own-rank entry, the own row's score is a dash, not "null"
            assertNull(findText(root, "null"))
        }
    }

    @Test
    fun tappingTheSecondTabOfARankShowsItsSecondPage() {
        FakeApiServer(mapOf("api/fetchRankCharmData" to """{"data":{"list":[]}}""")).use {
            val launcher = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
            RankActivity.start(launcher, defaultIndex = 1, source = 1038)
            val activity = Robolectric.buildActivity(RankActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
            // the shown rank's page, once its view is made
            fun page() = activity.supportFragmentManager.fragments.filterIsInstance<SubRanksParentFragment>()
                .firstOrNull { it.isResumed }?.view?.takeIf { it.findViewById<View>(R.id.rankTabSecond) != null }
            // Waits for a resumed rank page whose view already holds the second tab.
            FakeApiServer.idleUntil { page() != null }
            val page = page()!!
            page.findViewById<View>(R.id.rankTabSecond).performClick()
            // Idling applies the click's page change before currentItem, which counts from 0, is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, page.findViewById<ViewPager>(R.id.day_and_week_rank_view_pager).currentItem)
        }
    }

    /**
     * Adds [page] to a bare screen, waits until it is shown and [loaded] holds, recreates the screen
     * as a rotation does, and gives the page the screen then holds.
     */
    private fun <F : Fragment> recreatedPage(page: F, loaded: () -> Boolean = { true }): F {
        // The host is set up and resumed before the page is committed, and commitNow adds the page
        // at once rather than on a later loop.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // loaded lets a caller also wait for the requests made before recreation.
        FakeApiServer.idleUntil { page.view?.isAttachedToWindow == true && loaded() }
        // recreate() destroys and rebuilds the host, whose fragment manager restores the page as a
        // new instance. single() fails if anything but that page is there, and the fragment
        // returned is not the one passed in.
        @Suppress("UNCHECKED_CAST")
        return host.recreate().get().supportFragmentManager.fragments.single() as F
    }

    @Test
    fun aRecreatedRichListStillAsksForItsOwnCycle() {
        // Bodies are read from a clone because readUtf8 consumes the recorded buffer, and cycles()
        // runs over and over.
        FakeApiServer(mapOf("api/fetchRankVipData" to """{"data":{"list":[]}}""")).use { server ->
            // the cycle that each rich list request asks for
            fun cycles() = server.requests.filter { it.path!!.startsWith("/api/fetchRankVipData") }
                .map { JSONObject(it.body.clone().readUtf8()).getInt("cyclesType") }
            // Two requests before recreation and more than two after. A set of just {1} means
            // every one asked for cycle 1, so the rebuilt page kept the value.
            recreatedPage(RankRichChildFragment(1038, 1)) { cycles().size == 2 }
            FakeApiServer.idleUntil { cycles().size > 2 }
            assertEquals(setOf(1), cycles().toSet())
        }
    }

    @Test
    fun aRecreatedRankPageStillHasItsThreePages() {
        FakeApiServer(mapOf("api/fetchRankVipData" to """{"data":{"list":[]}}""")).use {
            // The rebuilt page must still build its pager with three pages.
            val page = recreatedPage(SubRanksParentFragment(1, 1038, 5))
            fun pager() = page.view?.findViewById<ViewPager>(R.id.day_and_week_rank_view_pager)
            FakeApiServer.idleUntil { pager()?.adapter != null }
            assertEquals(3, pager()!!.adapter!!.count)
        }
    }

    @Test
    fun theOtherRecreatedListsStillAskForTheirOwnCycle() {
        val empty = """{"data":{"list":[]}}"""
        // Charm, Family, Room and Lovers all get the same empty list.
        val paths = listOf("Charm", "Family", "Room", "Lovers").associate { "api/fetchRank${it}Data" to empty }
        FakeApiServer(paths).use { server ->
            // the cycle each rank request asks for, in its query (family) or its body
            fun cycles() = server.requests.filter { "Rank" in it.path!! }.map {
                // Family passes cyclesType in the URL query. When the query lacks it, the ?: falls
                // back to the JSON body, again read from a clone.
                it.requestUrl!!.queryParameter("cyclesType")?.toInt() ?: JSONObject(it.body.clone().readUtf8()).getInt("cyclesType")
            }
            // Requests are cleared before each page, so the counts and cycles belong to that page
            // alone. The page's class name labels a failing assert.
            listOf(RankCharmChildFragment(1038, 1), RankFamilyChildFragment(1038, 1), RankRoomChildFragment(1038, 1),
                RankLoversChildFragment(1038, 1), RankSendGiftChildFragment(1038, 1)).forEach { page ->
                server.requests.clear()
                recreatedPage(page) { cycles().size == 2 }
                FakeApiServer.idleUntil { cycles().size > 2 }
                assertEquals(page.javaClass.simpleName, setOf(1), cycles().toSet())
            }
        }
    }

    @Test
    fun turningHiddenRankOnMakesTheShownListsAskAgain() {
        val empty = """{"data":{"list":[]}}"""
        FakeApiServer(mapOf("api/fetchRankCharmData" to empty, "api/fetchRankVipData" to empty,
            "api/getUserSettingInfo" to """{"data":{}}""", "api/updateUserSettingInfo" to """{"data":{}}""")).use { server ->
            val launcher = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
            RankActivity.start(launcher, defaultIndex = 1, source = 1038)
            val activity = Robolectric.buildActivity(RankActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
            // Counts every request whose path starts with /api/fetchRank, across all lists.
            fun asks() = server.requests.count { it.path!!.startsWith("/api/fetchRank") }
            // the shown rank and its two neighbours each make two lists, and each list asks twice
            FakeApiServer.idleUntil { asks() == 12 && activity.findViewById<View>(R.id.rankHiddenIcon)?.isShown == true }
            // The hidden icon opens a confirm prompt, which shows after the idle.
            activity.findViewById<View>(R.id.rankHiddenIcon).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // the prompt's button that turns it on (the dialog's listener hears it as its cancel)
            activity.supportFragmentManager.fragments.first { it is AppConfirmDialog }.requireView()
                .findViewById<View>(R.id.id_button_confirm).performClick()
            // Twelve asks before and eighteen after: six more, as many as one more per list. The
            // assert right after the wait checks the count stood at 18.
            FakeApiServer.idleUntil { asks() == 18 }
            assertEquals(18, asks())
        }
    }
}
