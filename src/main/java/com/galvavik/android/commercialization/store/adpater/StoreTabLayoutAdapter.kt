/*
 * Pages a list of fragments and gives LibxTabLayout each tab's id and title. Tabs are read by the
 * same index as the pager's pages, so the tab list must cover every index the tab layout asks for.
 */
package com.galvavik.android.commercialization.store.adpater

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.pager.FragmentListPagerAdapter
import com.galvavik.android.ResourceIds
import com.galvavik.android.commercialization.store.model.StoreTabBean
import com.widget.viewpager.tablayout.LibxTabLayout
import libx.android.design.core.featuring.LibxTextView

class StoreTabLayoutAdapter(fm: FragmentManager,
                            fragments: ArrayList<Fragment>,
                            private val tabs: List<StoreTabBean>) :
    FragmentListPagerAdapter(fm, fragments), LibxTabLayout.TabAdapter {

    /**
     * Unlike the index-based adapter, the id comes from the tab data, so it stays with its tab if
     * the order changes.
     */
    override fun getTabId(tabIndex: Int) = tabs[tabIndex].tabId

    @SuppressLint("CutPasteId")
    override fun bindTab(tabView: View, tabIndex: Int) {
        (tabView.findViewById<LibxTextView>(ResourceIds.tabTitle)).text = tabs[tabIndex].name
    }
}
