/*
 * Pages bag fragments and gives a LibxTabLayout tab IDs and names from a BagTabBean list, using
 * the page index for both lists. replaceFragments swaps the whole page set in place: it releases
 * the bag fragments nested in each BagDressUpFragment, removes the old fragments from the
 * FragmentManager, then refills the shared list and notifies. During that refresh getItemPosition
 * reports the dropped fragments as POSITION_NONE.
 */
package com.galvavik.android.commercialization.bag.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galvavik.android.commercialization.bag.fragment.BagApproachFragment
import com.galvavik.android.commercialization.bag.fragment.BagBackGroundFragment
import com.galvavik.android.commercialization.bag.fragment.BagBaseFragment
import com.galvavik.android.commercialization.bag.fragment.BagBubbleFragment
import com.galvavik.android.commercialization.bag.fragment.BagDressUpFragment
import com.galvavik.android.commercialization.bag.fragment.BagFrameFragment
import com.galvavik.android.commercialization.bag.fragment.BagMiniCardEffectFragment
import com.galvavik.android.commercialization.bag.fragment.BagRideFragment
import com.galvavik.android.commercialization.bag.fragment.BagRingFragment
import com.galvavik.android.commercialization.bag.model.BagTabBean
import com.galvavik.android.ResourceIds
import com.widget.viewpager.tablayout.LibxTabLayout
import libx.android.design.core.featuring.LibxTextView
import adapter.BaseFragmentPagerAdapter

class BagTabPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val fragments: ArrayList<Fragment>,
    private var tabs: List<BagTabBean>
) :
    BaseFragmentPagerAdapter(fragmentManager, fragments),
    LibxTabLayout.TabAdapter {
    override fun getTabId(tabIndex: Int): Int = tabs[tabIndex].tabId

    /**
     * The tab view is cast to FrameLayout, so any other view type throws ClassCastException.
     */
    override fun bindTab(tabView: View, tabIndex: Int) {
        (tabView as FrameLayout).findViewById<LibxTextView>(ResourceIds.tab_name).text = tabs[tabIndex].name
    }

    override fun getItemId(position: Int): Long {
        // The ID comes from the fragment instance's hashCode, so a new fragment at the same
        // position gets a different ID unless the hash codes coincide; an index out of range gives
        // -1.
        return fragments.getOrNull(position)?.hashCode()?.toLong() ?: -1
    }

    override fun getItemPosition(`object`: Any): Int {
        // Fragments no longer in the list return POSITION_NONE, so the pager drops their pages;
        // the rest keep their current index.
        return if (`object` is Fragment) {
            if (fragments.contains(`object`)) fragments.indexOf(`object`)
            else POSITION_NONE
        } else super.getItemPosition(`object`)
    }

    fun replaceFragments(fragments: List<Fragment>) {

        // Only children of the listed kinds inside a BagDressUpFragment are released; top-level
        // fragments are only removed below.
        this.fragments.forEach {

            if (it is BagDressUpFragment) {

                it.getFragments().forEach { it1 ->

                    if (it1 is BagFrameFragment ||
                        it1 is BagApproachFragment ||
                        it1 is BagBackGroundFragment ||
                        it1 is BagMiniCardEffectFragment ||
                        it1 is BagBubbleFragment ||
                        it1 is BagRideFragment ||
                        it1 is BagRingFragment
                    ) {
                        val t = it1 as BagBaseFragment
                        t.release()
                    }
                }
            }
        }

        this.fragments.forEach {
            // Each old fragment is removed in its own transaction; commitAllowingStateLoss lets
            // this run even after the host state is saved.
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        this.fragments.clear()
        this.fragments.addAll(fragments)
        notifyDataSetChanged()
    }

    fun setTabs(tabs: List<BagTabBean>) {
        // Only the list is swapped and nothing is notified, so the new names show the next time
        // tabs are bound.
        this.tabs = tabs
    }
}
