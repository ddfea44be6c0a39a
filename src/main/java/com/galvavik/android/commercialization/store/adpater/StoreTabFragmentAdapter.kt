/*
 * Pages store fragments in a pager and gives LibxTabLayout each tab's title. It keeps its own
 * handle on the fragment list it shares with the base pager, so replaceFragments can empty and
 * refill that list in place. getItemId and getItemPosition then let the pager tell new fragments
 * from old ones and drop the old pages. setTabs only swaps the title list used by later bindTab
 * calls.
 */
package com.galvavik.android.commercialization.store.adpater

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import adapter.BaseFragmentPagerAdapter
import com.galvavik.android.ResourceIds
import com.galvavik.android.commercialization.store.fragment.StoreApproachFragment
import com.galvavik.android.commercialization.store.fragment.StoreBackGroundFragment
import com.galvavik.android.commercialization.store.fragment.StoreBaseFragment
import com.galvavik.android.commercialization.store.fragment.StoreBubbleFragment
import com.galvavik.android.commercialization.store.fragment.StoreDressUpFragment
import com.galvavik.android.commercialization.store.fragment.StoreFrameFragment
import com.galvavik.android.commercialization.store.fragment.StoreMiniCardEffectFragment
import com.galvavik.android.commercialization.store.fragment.StoreRideFragment
import com.galvavik.android.commercialization.store.fragment.StoreRingFragment
import com.galvavik.android.commercialization.store.model.StoreTabBean
import com.widget.viewpager.tablayout.LibxTabLayout
import libx.android.design.core.featuring.LibxTextView

class StoreTabFragmentAdapter(fm: FragmentManager, fragmentList: ArrayList<Fragment>,
                              private var tabs: List<StoreTabBean>) :
    BaseFragmentPagerAdapter(fm, fragmentList), LibxTabLayout.TabAdapter {

    private val fragmentManager = fm

    /** The same list the pager shows, so changes to it change the pages. */
    private val mFragments = fragmentList

    /**
     * A tab's id is its index, so ids stay the same when the tab list changes.
     */
    override fun getTabId(tabIndex: Int) = tabIndex

    override fun bindTab(tabView: View, tabIndex: Int) {
        ((tabView as FrameLayout).findViewById<LibxTextView>(ResourceIds.tabTitle)).text = tabs[tabIndex].name
    }

    /**
     * The id comes from the fragment instance, so a new fragment at an old position gets a new id
     * instead of reusing the old page.
     */
    override fun getItemId(position: Int) = mFragments[position].hashCode().toLong()

    /**
     * Fragments still in the list report their current index, and removed ones report
     * POSITION_NONE, so notifyDataSetChanged destroys their pages.
     */
    override fun getItemPosition(obj: Any): Int {
        if (obj is Fragment) {
            if (mFragments.contains(obj)) {
                return mFragments.indexOf(obj)
            }
            return POSITION_NONE
        }
        return super.getItemPosition(obj)
    }

    /**
     * 替换fragments,会刷新fragment,以及reload store
     */
    fun replaceFragments(fragments: List<Fragment>) {
        // The old dressing-up fragments, and their children of the listed store types, reload
        // their store before being removed.
        this.mFragments.forEach { topFragment ->
            if (topFragment is StoreDressUpFragment) {
                topFragment.reloadStore()
                topFragment.getFragments().forEach { childF ->
                    if (childF is StoreFrameFragment
                            || childF is StoreApproachFragment
                            || childF is StoreBackGroundFragment
                            || childF is StoreBubbleFragment
                            || childF is StoreRideFragment
                            || childF is StoreMiniCardEffectFragment
                            || childF is StoreRingFragment) {
                        (childF as StoreBaseFragment).reloadStore()
                    }
                }
            }
        }
        // 清掉老的fragment
        this.mFragments.forEach {
            // Each old fragment is removed in its own transaction; allowing state loss lets this
            // run after the host has saved its state.
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        // The shared list is changed in place, so the pager sees the new fragments without a new
        // adapter.
        this.mFragments.clear()
        this.mFragments.addAll(fragments)
        notifyDataSetChanged()
    }

    fun setTabs(tabs: List<StoreTabBean>) {
        // Tab views already bound keep their text until bindTab runs again.
        this.tabs = tabs
    }
}
