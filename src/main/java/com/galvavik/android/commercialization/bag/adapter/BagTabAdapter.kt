/*
 * Binds a pager's tab views to a list of BagTabBean entries, matched to the fragment list by
 * index. The tabs list needs an entry for every position asked for, or getTabId and bindTab throw
 * IndexOutOfBoundsException.
 */
package com.galvavik.android.commercialization.bag.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galvavik.android.ResourceIds
import com.galvavik.android.commercialization.bag.model.BagTabBean
import com.widget.viewpager.tablayout.LibxTabLayout
import libx.android.design.core.featuring.LibxTextView
import app.pager.FragmentListPagerAdapter

class BagTabAdapter(fm: FragmentManager, fragments: ArrayList<Fragment>, private val tabs: List<BagTabBean>) :
    FragmentListPagerAdapter(fm, fragments), LibxTabLayout.TabAdapter {

    override fun getTabId(position: Int): Int {

        return tabs[position].tabId
    }

    @SuppressLint("CutPasteId")
    override fun bindTab(tabView: View, position: Int) {
        // Both badge branches set visibility on every bind, so a tab view that is bound again
        // never keeps its previous badge state.
        val tvTab = tabView.findViewById<LibxTextView>(ResourceIds.tab_name)
        val item = tabs[position]

        tvTab.text = item.name

        // Badge shown only for tabs marked as new
        var flag = tabView.findViewById<View>(ResourceIds.tab_new_flag)
        flag.visibility = if (item.new) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
