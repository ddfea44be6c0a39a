/*
 * Shows a ranking screen with three child pages (daily, weekly, monthly) in a view pager that is
 * driven by a tab layout. Once the view binding exists, initViews keeps the tab layout, and
 * setupViewPager registers the tab ids and creates the child fragments once. It then hands both
 * lists to an adapter, links the tabs to the pager and jumps to the starting page. Selecting a tab
 * restyles the old and new tab views and posts a DayAndWeekEvent on the bus. Reselecting a tab or
 * calling refreshSubRanks refreshes every child page.
 */
package com.galvavik.android.rank.fragment

import app.ui.adapter.TabIdFragmentAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import event.DayAndWeekEvent
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentRankParentBinding
import com.galvavik.android.rank.type.DayAndWeekType
import com.galvavik.android.sys.BusUtils
import com.galvavik.android.views.ViewStyler
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutSetup
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView

/**
 * defaultIndex only seeds currentPage, while source is passed unchanged to each child fragment's
 * constructor.
 */
class RankRoomFragment(
    defaultIndex: Int = DayAndWeekType.DAILY.type,
    private var source: Int = 0
) : SubRanksParentFragment() {
    /**
     * The page the pager shows after setup; this class reads it only in setupViewPager and never
     * updates it on tab changes.
     */
    private var currentPage: Int = defaultIndex

    // region widget
    private var tabLayout: LibxTabLayout? = null
    // endregion

    // region base
    private var tabIds: List<Int> = emptyList()
    /**
     * The list is kept across view re-creation, and its day, week, month order must line up with
     * tabIds because the adapter receives both lists together.
     */
    private var fragments: MutableList<BaseRanksFragment> = ArrayList()
    // endregion

    override fun onViewBindingCreated(viewBinding: GalvavikFragmentRankParentBinding, bundle: Bundle?, inflater: LayoutInflater) {
        super.onViewBindingCreated(viewBinding, bundle, inflater)
        initViews(viewBinding)
    }

    private fun initViews(viewBinding: GalvavikFragmentRankParentBinding) {
        tabLayout = viewBinding.dayAndWeekRankTabLayout

        // 头部 tag
        setupViewPager(viewBinding)
    }

    private fun setupViewPager(viewBinding: GalvavikFragmentRankParentBinding) {
        // The tab ids must exist before the adapter is built, since the adapter pairs them with
        // the fragments.
        tabIds = setupTabLayout(viewBinding.dayAndWeekRankTabLayout, tabListener)
        // This guard reuses the existing child fragments when the view is rebuilt, so the list
        // never gains duplicate pages.
        if (fragments.isEmpty()) {
            fragments.add(RankRoomDayFragment(source))
            fragments.add(RankRoomWeekFragment(source))
            fragments.add(RankRoomMonthFragment(source))
        }
        viewBinding.dayAndWeekRankViewPager.setAdapter(
            TabIdFragmentAdapter(
                childFragmentManager,
                fragments,
                tabIds
            )
        )
        viewBinding.dayAndWeekRankTabLayout.setupWithViewPager(viewBinding.dayAndWeekRankViewPager)
        // This runs after setupWithViewPager so that the tab layout also follows the initial page.
        viewBinding.dayAndWeekRankViewPager.setCurrentPage(currentPage)
    }

    override fun refreshSubRanks() {
        try {
            // Children are refreshed only while this fragment is resumed; otherwise the call does
            // nothing.
            if (this@RankRoomFragment.isResumed == false) {
                return
            }
            // A throwable from any child ends the loop and is only logged, so the children after
            // it skip this refresh.
            for (i in fragments) {
                i.refresh()
            }
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }

    private val tabListener: LibxTabLayout.OnTabSelectedListener = object : LibxTabLayout.OnTabSelectedListener {
        override fun onTabReselected(view: View, position: Int) {
            for (i in fragments) {
                i.refresh()
            }
        }

        @RequiresApi(Build.VERSION_CODES.O)
        override fun onTabSelected(view: View, position: Int, preV: Int) {
            // The previous tab is restyled first and the new one second, so if preV equals
            // position the selected style wins.
            tabLayout?.getTabView(preV)?.let {
                if (it is LibxTextView) {
                    styleUnselectedTab(it)
                }
            }
            tabLayout?.getTabView(position)?.let {
                if (it is LibxTextView) {
                    styleSelectedTab(it)
                }
            }

            // post event DayWeekMonth
            val dtype = when(position) {
                // position is matched against the tab ids, and any other value falls back to the
                // daily type, so every posted event carries a valid period.
                R.id.tabDaily -> DayAndWeekType.DAILY.type
                R.id.tabWeek -> DayAndWeekType.WEEKLY.type
                R.id.tabMonth -> DayAndWeekType.MONTH.type
                else -> DayAndWeekType.DAILY.type
            }
            BusUtils.post(DayAndWeekEvent(dtype))
        }
    }

    /**
     * The selected and unselected styles differ only in text color and background drawable, and
     * both resolve their resources on each call.
     */
    private fun styleSelectedTab(textView: LibxTextView) {
        ViewStyler.applyTextColor(
            textView,
            ResourceUtils.getColor(R.color.white_over_80)
        )
        textView.background = ResourceUtils.getDrawable(R.drawable.galvavik_rank_tab_bg_white)
    }

    private fun styleUnselectedTab(textView: LibxTextView) {
        ViewStyler.applyTextColor(
            textView,
            ResourceUtils.getColor(R.color.white_30)
        )
        textView.background = ResourceUtils.getDrawable(R.drawable.galvavik_rank_tab_bg_transparent)
    }

    /**
     * Returns the same ids it registers, in daily, week, month order, so the caller can reuse them
     * for the adapter.
     */
    private fun setupTabLayout(tabLayout: LibxTabLayout, listener: LibxTabLayout.OnTabSelectedListener?): List<Int> {
        val tabIds = listOf(
            R.id.tabDaily,
            R.id.tabWeek,
            R.id.tabMonth
        )

        val setup = TabLayoutSetup(
            false,
            *tabIds.toIntArray()
        )
        setup.setIndicatorStyle(
            1f,
            true
        )
        setup.setSmoothScroll(true)
        // With a null listener, the tab layout gets no selection callbacks, so no styling or
        // events happen.
        if(listener != null) {
            setup.setOnTabSelectedListener(listener)
        }
        setup.attachTo(tabLayout)

        return tabIds
    }

}
