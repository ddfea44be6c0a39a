package com.galvavik.android.video.beauty.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import libx.android.design.viewpager.tablayout.LibxTabLayout

/**
 * Keeps a beauty panel's tab row and its pages in step: the tab at position n of the row stands
 * for page n. Choosing a tab turns to its page, and turning a page selects its tab.
 */
class BeautyActions {

    fun attach(tabLayout: LibxTabLayout, viewPager: ViewPager2, smoothScroll: Boolean) {
        tabLayout.setOnTabSelectedListener(object : LibxTabLayout.TabSelectedAdapter() {
            override fun onTabChanged(v: View, id: Int, lastId: Int) {
                val position = positionOf(tabLayout, id)
                if (position >= 0 && viewPager.currentItem != position) {
                    viewPager.setCurrentItem(position, smoothScroll)
                }
            }
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tab = tabLayout.container.getChildAt(position) ?: return
                if (tabLayout.selectedId != tab.id) tabLayout.setSelectedTab(tab.id)
            }
        })
    }

    private fun positionOf(tabLayout: LibxTabLayout, id: Int): Int {
        val container = tabLayout.container
        for (i in 0 until container.childCount) {
            if (container.getChildAt(i).id == id) return i
        }
        return -1
    }
}
