/*
 * Opens the charm level, wealth level and level centre screens against a FakeApiServer that
 * answers the level endpoints with one shared set of level fields. It then checks the texts shown
 * on screen. Each test pumps the main looper until a known title appears, then compares the full
 * list of TextView texts, so a failure prints what was shown. The charm test also checks that the
 * source given to start reaches the request body. The level centre test switches to the charm tab
 * before waiting for its data.
 */
package com.galvavik.android.charmandwealthlevel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.charmandwealthlevel.activity.CharmLevelActivity
import com.galvavik.android.charmandwealthlevel.activity.LevelCenterActivity
import com.galvavik.android.charmandwealthlevel.activity.WealthLevelActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.viewpager.widget.ViewPager

@RunWith(RobolectricTestRunner::class)
class LevelActivitiesTest {

    /**
     * Collects the text of every TextView below v, depth first, into one list; each top-level call
     * starts with a new list.
     */
    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    /**
     * JSON fields without braces, spliced into each answer's data object; the asserted strings
     * Lv.5, 300/500, Rising star and 200 to go come from here.
     */
    private val level = """"currentLevelTitle":"Lv.5","progressValue":"300/500","progressBarValue":60,"title":"Rising star","summary":"200 to go""""

    @Test
    fun theCharmLevelShowsTheServersLevel() {
        FakeApiServer(mapOf("api/fetchCharmLevelInfo" to """{"data":{$level,"rules":[{"level":5,"icon":"i","desc":"Receive gifts"}]}}""")).use { server ->
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            CharmLevelActivity.start(from, 7)
            // The intent that start() built is replayed into a real activity, so its extras are
            // exactly those start() set.
            val charm = Robolectric.buildActivity(CharmLevelActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            FakeApiServer.idleUntil { "Rising star" in texts(charm.window.decorView) }

            assertTrue(texts(charm.window.decorView).toString(), texts(charm.window.decorView).containsAll(listOf("Lv.5", "300/500", "Rising star", "200 to go")))
            // server.body reads the first request to that path; its source 7 must come from the
            // start() call.
            assertEquals(7, JSONObject(server.body("api/fetchCharmLevelInfo")!!).getInt("source"))
        }
    }

    @Test
    fun theWealthLevelShowsTheServersLevel() {
        FakeApiServer(mapOf("api/fetchWealthLevelInfo" to """{"data":{$level,"current":{"level":5,"exp":300},"next":{"level":6,"exp":500},
            "rules":[{"level":5,"icon":"i","desc":"Send gifts"}]}}""")).use {
            val intent = Intent(RuntimeEnvironment.getApplication(), WealthLevelActivity::class.java).putExtra("source", 7)
            val wealth = Robolectric.buildActivity(WealthLevelActivity::class.java, intent).setup().get()
            FakeApiServer.idleUntil { "Rising star" in texts(wealth.window.decorView) }

            assertTrue(texts(wealth.window.decorView).toString(), texts(wealth.window.decorView).containsAll(listOf("Lv.5", "300/500", "Rising star", "200 to go")))
        }
    }

    @Test
    fun theLevelCentresCharmTabShowsTheServersCharmLevel() {
        // The wealth endpoint gets an empty data object, so the centre's other tab gets an answer
        // and not a 404.
        FakeApiServer(mapOf("api/fetchWealthLevelInfo" to """{"data":{}}""",
            "api/fetchCharmLevelInfo" to """{"data":{$level,"rules":[{"level":5,"icon":"i","desc":"Receive gifts"}]}}""")).use {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            LevelCenterActivity.start(from, 7, 0)
            val centre = Robolectric.buildActivity(LevelCenterActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            // The tab view may not exist at once, so the looper is pumped until it does before
            // clicking.
            FakeApiServer.idleUntil { centre.findViewById<View>(R.id.tab_charm) != null }
            centre.findViewById<View>(R.id.tab_charm).performClick()

            // The charm tab must move the view pager to page index 1.
            assertEquals(1, centre.findViewById<ViewPager>(R.id.id_view_pager).currentItem)
            FakeApiServer.idleUntil { "Rising star" in texts(centre.window.decorView) }
            assertTrue(texts(centre.window.decorView).toString(), "Rising star" in texts(centre.window.decorView))
        }
    }
}
