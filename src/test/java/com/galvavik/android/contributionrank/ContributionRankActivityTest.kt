/*
 * Drives the contribution rank screen under Robolectric against a fake API server that answers
 * each path with fixed JSON. The tests then check both what the screens render and what the app
 * sent. The first test starts the screen the way a caller does and replays the queued intent. It
 * waits until the pager's visible page shows the second row, then follows the help icon to the
 * help screen. The second test checks that a tab click moves the pager. texts gathers the rendered
 * strings, so the assertions read what a user would see rather than view state.
 */
package com.galvavik.android.contributionrank

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContributionRankActivityTest {

    /**
     * Walks the tree depth-first and adds each TextView's text to one list. The default list is
     * made once per top-level call, and the recursion passes that same list down, so strings come
     * out in child order.
     */
    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    @Test
    fun aUsersContributionRankListsTheContributorsAndItsHelpNamesTheStartDate() {
        FakeApiServer(mapOf(
            "api/getContributionRankData" to """{"data":{"list":[{"user":{"uid":3,"name":"Gifty Gus"},"rankInfo":{"score":"900","rank":1}},
                {"user":{"uid":4,"name":"Kind Kim"},"rankInfo":{"score":"500","rank":2}}],"selfRankInfo":{"rank":7,"score":"10","isOnRank":true},
                "totalScore":"1400","rankStartDate":"2026-12-01"}}""",
            "api/getUserSettingInfo" to """{"data":{}}""",
        )).use { server ->
            // the profile's glory page opens the rank of the profile's user
            val profile = Robolectric.buildActivity(Activity::class.java).setup().get()
            // start only queues an intent on the plain host activity. The next line pops that
            // intent and builds the rank screen from it, so the owner uid 42 given here reaches
            // the screen only through the intent's extras.
            ContributionRankActivity.start(profile, 0, 0, 42L)
            val rank = Robolectric.buildActivity(ContributionRankActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
            // the shown page (the pager's primary item) has its answer: the help takes that page's start date
            FakeApiServer.idleUntil { rank.supportFragmentManager.fragments.any { it.isMenuVisible && it.view?.let { v -> "Kind Kim" in texts(v) } == true } }

            // Scores arrive as JSON strings and must show exactly as sent. The total 1400 is 900 +
            // 500 in this fixture, but the check only looks for the text, not the sum.
            assertTrue(texts(rank.window.decorView).containsAll(listOf("Gifty Gus", "900", "Kind Kim", "500", "1400")))
            // The recorded request body is JSON, and ownerUID must equal the 42 passed to start,
            // which shows that the intent extra feeds the request.
            val sent = JSONObject(server.body("api/getContributionRankData")!!)
            assertEquals(42L, sent.getLong("ownerUID"))
            rank.findViewById<View>(R.id.rank_help_icon).performClick()
            val help = Robolectric.buildActivity(ContributionHelpActivity::class.java, shadowOf(rank).nextStartedActivity).setup().get()
            // The help screen is built from the intent queued by the icon click. It waits for the
            // start date from the rank answer, because the assertion on the next line would
            // otherwise race the screen's loading.
            FakeApiServer.idleUntil { texts(help.window.decorView).any { "2026-12-01" in it } }
            assertTrue(texts(help.window.decorView).any { "2026-12-01" in it })
        }
    }

    @Test
    fun tappingTheSecondTabShowsTheSecondPage() {
        // An empty list is enough here, because this test needs only the tab bar and the pager,
        // not any rows.
        FakeApiServer(mapOf("api/getContributionRankData" to """{"data":{"list":[]}}""", "api/getUserSettingInfo" to """{"data":{}}""")).use {
            val rank = Robolectric.buildActivity(ContributionRankActivity::class.java).setup().get()
            FakeApiServer.idleUntil { rank.findViewById<View>(R.id.rankTabSecond) != null }
            rank.findViewById<View>(R.id.rankTabSecond).performClick()
            // Running the queued main-looper tasks lets the pager apply the tab's page change
            // before currentItem is read. currentItem 1 is the zero-based second page.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, rank.findViewById<ViewPager>(R.id.rank_view_pager).currentItem)
        }
    }
}
