/*
 * Robolectric tests run the task center and daily task screens against a FakeApiServer that
 * answers api/getDailyTask with the tasks JSON and, where a test gives one,
 * api/dailyTaskGetReward. Both claim tests go through claim, which checks that the reward request
 * named task 4. They then look for either the reward dialog or the server's message in a toast.
 * Text checks use texts, which gathers every TextView's text under a window's decor view, and each
 * server lives only inside its use block.
 */
package com.galvavik.android.room.ui.task

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.room.ui.DailyTaskActivity
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import androidx.viewpager.widget.ViewPager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TaskCenterActivityTest {

    /**
     * Task 4 has pace now 1 of upLimit 1, and the tests expect it shown as "Send a gift(1/1)".
     * Task 5 has no pace and shows only "Chat 5 minutes". A claim must name task 4, so it has to
     * be the only task with a claim button.
     */
    private val tasks = """{"data":{"taskList":[{"id":4,"title":"Send a gift","status":2,"pace":{"now":1,"upLimit":1,"unit":""},
        "rewardList":[{"count":10,"name":"Coins","desc":"x10"}]},{"id":5,"title":"Chat 5 minutes","status":0,"link":""}]}}"""

    /**
     * Walks the tree depth first, appending each TextView's text in child order. The default list
     * is made anew on each outside call, and the recursion passes that same list down, so all
     * texts land in one result.
     */
    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    /**
     * Reads the message view inside the latest toast's custom layout. It gives null when no toast
     * was shown or the toast has no such view, so a wait on it goes on until a toast with that
     * layout appears.
     */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString()

    /** Opens the task center as the home tab does, waits for the server's tasks and claims the finished one. */
    private fun claim(server: FakeApiServer) {
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskCenterActivity::class.java).putExtra("source", 1028)
        val activity = Robolectric.buildActivity(TaskCenterActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        FakeApiServer.idleUntil { texts(root).containsAll(listOf("Send a gift(1/1)", "Chat 5 minutes")) }
        assertTrue(texts(root).containsAll(listOf("Send a gift(1/1)", "Chat 5 minutes")))
        // The three-argument findViewsWithText matches views whose text contains the given words,
        // ignoring case. single() fails the test unless exactly one claim button is found.
        val claim = (root as ViewGroup).findViewsWithText("Task button claim")
        claim.single().performClick()
        FakeApiServer.idleUntil { server.body("api/dailyTaskGetReward") != null }
        assertEquals(4, JSONObject(server.body("api/dailyTaskGetReward")!!).getInt("taskID"))
    }

    private fun ViewGroup.findViewsWithText(text: String): List<View> =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    @Test
    fun theServersTasksAreListedAndAFinishedOneIsClaimed() {
        FakeApiServer(mapOf("api/getDailyTask" to tasks, "api/dailyTaskGetReward" to """{"data":{"id":4}}""")).use { server ->
            claim(server)
            // The dialog is expected to join the reward's name and desc, "Coins" and "x10", as
            // "Coins x10". The comparison with true makes a missing dialog count as not yet met.
            FakeApiServer.idleUntil { ShadowDialog.getLatestDialog()?.let { "Coins x10" in texts(it.window!!.decorView) } == true }
            assertTrue("Coins x10" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        }
    }

    @Test
    fun aRefusedClaimShowsTheServersMessage() {
        FakeApiServer(mapOf("api/getDailyTask" to tasks, "api/dailyTaskGetReward" to """{"errorCode":6001,"errorMsg":"Already claimed"}""")).use { server ->
            claim(server)
            FakeApiServer.idleUntil { toastText() != null }
            assertEquals("Already claimed", toastText())
        }
    }

    @Test
    fun theDailyTaskPageListsTheServersTasks() {
        FakeApiServer(mapOf("api/getDailyTask" to tasks)).use {
            val root = Robolectric.buildActivity(DailyTaskActivity::class.java).setup().get().window.decorView
            FakeApiServer.idleUntil { texts(root).containsAll(listOf("Send a gift(1/1)", "Chat 5 minutes")) }
            assertTrue(texts(root).containsAll(listOf("Send a gift(1/1)", "Chat 5 minutes")))
        }
    }

    @Test
    fun theDiamondTabShowsTheDiamondTasks() {
        FakeApiServer(mapOf("api/getDailyTask" to tasks)).use {
            // a wallet answer that says this user can receive diamonds
            GalvavikBizMkv.setWalletInfo(0, false, false, false, false, true, null, false)
            val intent = Intent(RuntimeEnvironment.getApplication(), TaskCenterActivity::class.java).putExtra("source", 1028)
            val activity = Robolectric.buildActivity(TaskCenterActivity::class.java, intent).setup().get()
            FakeApiServer.idleUntil { activity.findViewById<View>(R.id.tab_diamond) != null }
            activity.findViewById<View>(R.id.tab_diamond).performClick()
            // Clicking the diamond tab must move the pager to its second page, index 1.
            assertEquals(1, activity.findViewById<ViewPager>(R.id.id_view_pager).currentItem)
            // the store outlives the test: later tests' users receive no diamonds again
            GalvavikBizMkv.setWalletInfo(0, false, false, false, false, false, null, false)
        }
    }
}
