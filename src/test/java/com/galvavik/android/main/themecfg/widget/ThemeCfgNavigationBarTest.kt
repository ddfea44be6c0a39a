/*
 * Checks ThemeCfgNavigationBar's tab selection through its TabbarHost listener, and that
 * AbsThemeCfgNavigationBar plays a tab's PAGView to its end when that tab is selected. Tabs are
 * plain child views, told apart by their generated ids.
 */
package com.galvavik.android.main.themecfg.widget

import android.os.Looper
import android.view.View
import java.time.Duration
import libx.android.design.tabbar.TabbarHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.libpag.PAGView
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeCfgNavigationBarTest {

    @Test
    fun aClickedTabIsSelectedOnceAndAgainOnlyReported() {
        val context = RuntimeEnvironment.getApplication()
        val bar = ThemeCfgNavigationBar(context)
        // Each tab is a bare View given a unique id and added to the bar as a child.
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

        // Clicking 0, 2, 2 gives two changes: (tab0, NO_ID), since nothing was selected before,
        // and (tab2, tab0). The repeated click on tab 2 reaches only onTabSelected.
        assertEquals(listOf(tabs[0].id to View.NO_ID, tabs[2].id to tabs[0].id), changes)
        assertEquals(listOf(tabs[2].id), reselected)
        assertTrue(tabs[2].isSelected)
        assertFalse(tabs[0].isSelected)

        // A removed tab can't be selected any more.
        bar.removeView(tabs[1])
        // tabs[1] is no longer a child, so asking for its id leaves tab 2 selected.
        bar.setSelectedTab(tabs[1].id)
        assertEquals(tabs[2].id, bar.selectedTabId)
    }

    @Test
    fun aSelectedTabAnimatesItsPagView() {
        val context = RuntimeEnvironment.getApplication()
        val pag = PAGView(context)
        val holder = AbsThemeCfgNavigationBar.TabHolder().apply { isEnabled = true; pagView = pag }
        // The anonymous subclass puts the holder under key 7 in its init block, so the holder
        // exists before updateTabState(7, ...) looks it up.
        val bar = object : AbsThemeCfgNavigationBar(context) { init { mTabHolders.put(7, holder) } }
        bar.lottieSourceUsed = true

        bar.updateTabState(7, true, true)
        // One second of main looper time lets the animation finish; its progress must then be
        // exactly 1.0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(1.0, pag.progress, 0.0)
    }
}
