package com.galvavik.android.main.themecfg.widget

import android.view.View
import libx.android.design.tabbar.TabbarHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeCfgNavigationBarTest {

    @Test
    fun aClickedTabIsSelectedOnceAndAgainOnlyReported() {
        val context = RuntimeEnvironment.getApplication()
        val bar = ThemeCfgNavigationBar(context)
        val tabs = List(3) { View(context).apply { id = View.generateViewId() }.also(bar::addView) }
        val changes = mutableListOf<Pair<Int, Int>>()
        val reselected = mutableListOf<Int>()
        bar.setTabSelectedListener(object : TabbarHost.OnTabSelectedListener {
            override fun onTabChanged(tab: View, tabId: Int, oldTabId: Int) {
                changes += tabId to oldTabId
            }

            override fun onTabSelected(tab: View, tabId: Int) {
                reselected += tabId
            }
        })

        tabs[0].performClick()
        tabs[2].performClick()
        tabs[2].performClick()

        assertEquals(listOf(tabs[0].id to View.NO_ID, tabs[2].id to tabs[0].id), changes)
        assertEquals(listOf(tabs[2].id), reselected)
        assertTrue(tabs[2].isSelected)
        assertFalse(tabs[0].isSelected)

        // A removed tab can't be selected any more.
        bar.removeView(tabs[1])
        bar.setSelectedTab(tabs[1].id)
        assertEquals(tabs[2].id, bar.selectedTabId)
    }
}
