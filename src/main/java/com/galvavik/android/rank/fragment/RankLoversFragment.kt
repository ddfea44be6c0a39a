/*
 * Builds a day, week and month lovers ranking screen. Once the binding is ready it attaches three
 * tabs, fills a view pager with one child fragment per tab and selects the page given by
 * currentIndex. A tab switch only swaps the selected and unselected styling of the two tab views
 * and posts no event. Reselecting a tab refreshes every child.
 */
package com.galvavik.android.rank.fragment

import app.ui.adapter.TabIdFragmentAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentRankParentBinding
import com.galvavik.android.rank.type.DayAndWeekType
import com.galvavik.android.views.ViewStyler
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutSetup
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView

/**
 * 恩爱榜主列表页
 */
class RankLoversFragment(
    private var currentIndex: Int = DayAndWeekType.DAILY.type,
    private val source: Int = 0
) : SubRanksParentFragment() {

    private var tabLayout: LibxTabLayout? = null
    private var tabIds: List<Int> = emptyList()
    /**
     * Holds the three period children. It is created once per instance and reused when the view is
     * rebuilt.
     */
    private val fragments: MutableList<BaseRanksFragment> = mutableListOf()

    override fun onBindingReady(
        binding: GalvavikFragmentRankParentBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        super.onBindingReady(binding, savedInstanceState, inflater)
        initViews(binding)
    }

    private fun initViews(binding: GalvavikFragmentRankParentBinding) {
        tabLayout = binding.dayAndWeekRankTabLayout
        initViewPager(binding)
    }

    private fun initViewPager(binding: GalvavikFragmentRankParentBinding) {
        tabIds = binding.dayAndWeekRankTabLayout.setupTabLayout(tabListener)

        // Skipping this step on later bindings keeps the list at three entries, matching the three
        // tab ids.
        if (fragments.isEmpty()) {
            fragments.add(RankLoversDayFragment(source))
            fragments.add(RankLoversWeekFragment(source))
            fragments.add(RankLoversMonthFragment(source))
        }

        // Child order matches the id order from setupTabLayout, so each pager position lines up
        // with its tab.
        binding.dayAndWeekRankViewPager.setAdapter(TabIdFragmentAdapter(childFragmentManager, fragments, tabIds))
        binding.dayAndWeekRankTabLayout.setupWithViewPager(binding.dayAndWeekRankViewPager)
        binding.dayAndWeekRankViewPager.setCurrentPage(currentIndex)
    }

    /**
     * This is initialized with the instance, so it is ready when initViewPager hands it to the tab
     * setup.
     */
    private val tabListener = object : LibxTabLayout.OnTabSelectedListener {
        override fun onTabReselected(view: View, tabId: Int) {
            fragments.forEach { it.refresh() }
        }

        @RequiresApi(Build.VERSION_CODES.O)
        override fun onTabSelected(view: View, newTabId: Int, oldTabId: Int) {
            // Tabs that are not LibxTextView instances keep their current styling.
            tabLayout?.findTabById(oldTabId)?.let { if (it is LibxTextView) it.applyUnselectedTab() }
            tabLayout?.findTabById(newTabId)?.let { if (it is LibxTextView) it.applySelectedTab() }
        }
    }

    /**
     * Registers the three tab ids with equal weight filling the width, adds the listener only when
     * it is non-null, attaches the tabs and returns the ids.
     */
    private fun LibxTabLayout.setupTabLayout(listener: LibxTabLayout.OnTabSelectedListener?): List<Int> {
        val ids = listOf(R.id.dayAndWeekRankDay, R.id.dayAndWeekRankWeek, R.id.dayAndWeekRankMonth)
        TabLayoutSetup(false, *ids.toIntArray()).apply {
            setWeight(1f, true)
            setFillWidth(true)
            listener?.let { setListener(it) }
            attach(this@setupTabLayout)
        }
        return ids
    }

    private fun LibxTextView.applySelectedTab() {
        ViewStyler.setTextColor(this, ResourceUtils.getColor(2131100984))
        this.background = ResourceUtils.getDrawable(2131232103)
    }

    private fun LibxTextView.applyUnselectedTab() {
        ViewStyler.setTextColor(this, ResourceUtils.getColor(2131100981))
        this.background = ResourceUtils.getDrawable(2131231518)
    }

    override fun refreshFragments() {
        // The refresh runs only in the resumed state. Failures inside a child refresh are caught
        // and logged under safeThrowable.
        runCatching {
            if (isResumed) {
                fragments.forEach { it.refresh() }
            }
        }.onFailure { CommonLog.e("safeThrowable", it) }
    }
}
