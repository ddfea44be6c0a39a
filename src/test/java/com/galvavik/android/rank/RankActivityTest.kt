package com.galvavik.android.rank

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.galvavik.android.R
import com.galvavik.android.rank.fragment.SubRanksParentFragment
import com.galvavik.android.FakeApiServer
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

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theCharmRankShowsTheTopThreeAndListsTheRest() {
        val users = listOf("Ava", "Ben", "Cai", "Dee").mapIndexed { i, name ->
            """{"user":{"uid":${i + 1},"name":"$name"},"rankInfo":{"score":"${400 - i * 100}","rank":${i + 1}}}"""
        }
        FakeApiServer(mapOf("api/fetchRankCharmData" to """{"data":{"list":[${users.joinToString(",")}]}}""")).use {
            val launcher = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
            RankActivity.start(launcher, defaultIndex = 1, source = 1038)
            val activity = Robolectric.buildActivity(RankActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
            val root = activity.window.decorView
            FakeApiServer.idleUntil { findText(root, "Dee") != null }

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
            FakeApiServer.idleUntil { page() != null }
            val page = page()!!
            page.findViewById<View>(R.id.rankTabSecond).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, page.findViewById<ViewPager>(R.id.day_and_week_rank_view_pager).currentItem)
        }
    }
}
