/*
 * Tests the family detail page and its feed and task pages under Robolectric with a fake API
 * server. The first test joins a family and expects a join application followed by a second detail
 * request, which reloads the page. The helper hosts a page fragment in a bare activity and
 * recreates that activity as a rotation does. It then reads the familyId query parameter of every
 * request to the page's endpoint. Both page tests expect the id 77 before and after recreation.
 */
package com.galvavik.android.family.ui.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.family.ui.fragment.FamilyFeedFragment
import com.galvavik.android.family.ui.fragment.FamilyTaskFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FamilyDetailActivityTest {

    @Test
    fun joiningAFamilySendsTheApplicationAndReloadsThePage() {
        FakeApiServer(mapOf(
            "api/familyDetail" to """{"data":{"familyInfo":{"id":77,"familyName":"Lions"},"familyMemberList":[{"uid":5}]}}""",
            "api/familyJoinApply" to """{"data":{}}""",
        )).use { server ->
            val intent = Intent(RuntimeEnvironment.getApplication(), FamilyDetailActivity::class.java).putExtra("familyId", 77L)
            // The family id travels only as the familyId extra, and the join request below must
            // echo it back as 77.
            val activity = Robolectric.buildActivity(FamilyDetailActivity::class.java, intent).setup().get()
            // The join button becomes visible only after the detail answer has been applied, so it
            // cannot be pressed any earlier.
            FakeApiServer.idleUntil { activity.findViewById<View>(R.id.tv_button_join)?.visibility == View.VISIBLE }
            activity.findViewById<View>(R.id.tv_button_join)!!.performClick()
            // The second familyDetail request is the reload that follows a successful join, and
            // the count is checked again after the wait.
            FakeApiServer.idleUntil { server.requests.count { it.path!!.startsWith("/api/familyDetail") } == 2 }

            val apply = JSONObject(server.body("api/familyJoinApply")!!)
            assertEquals(77L, apply.getLong("familyId"))
            // The join must send memberType 3 along with the family id.
            assertEquals(3, apply.getInt("memberType"))
            assertEquals(2, server.requests.count { it.path!!.startsWith("/api/familyDetail") })
        }
    }

    /** Adds [page] to a bare screen, recreates the screen as a rotation does, and gives the family ids asked at [path]. */
    private fun familyIdsAskedAcrossRecreation(page: Fragment, path: String, answer: String): List<String?> =
        FakeApiServer(mapOf(path to answer)).use { server ->
            fun asks() = server.requests.filter { it.path!!.startsWith("/$path") }
            // The controller is kept instead of get() so that recreate can be called on it later.
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            // commitNow attaches the fragment at once, so its first load starts before the wait
            // below.
            host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            FakeApiServer.idleUntil { asks().isNotEmpty() }
            // Android rebuilds restored fragments through their no-argument constructor. The id
            // given to the constructor must therefore survive in saved state or arguments for the
            // second request to ask for 77 again.
            host.recreate()
            FakeApiServer.idleUntil { asks().size > 1 }
            // queryParameter returns null when the request has no familyId, and a null in the list
            // fails the comparison.
            asks().map { it.requestUrl!!.queryParameter("familyId") }
        }

    @Test
    fun aRecreatedFeedPageStillLoadsItsFamilysFeed() {
        // Two entries means one request before recreation and one after, both for family 77.
        assertEquals(listOf("77", "77"), familyIdsAskedAcrossRecreation(FamilyFeedFragment(77L), "api/getFamilyFeedList", """{"data":{"feedList":[]}}"""))
    }

    @Test
    fun aRecreatedTaskPageStillLoadsItsFamilysTasks() {
        assertEquals(listOf("77", "77"), familyIdsAskedAcrossRecreation(FamilyTaskFragment(77L), "api/familyTaskList", """{"data":{"taskList":[]}}"""))
    }
}
