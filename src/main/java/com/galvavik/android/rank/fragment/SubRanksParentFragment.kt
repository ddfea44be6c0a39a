/*
 * Shows three rank lists of one rank type as pages of a ViewPager, switched by a three-tab layout.
 * Its type, source and default index travel in the fragment arguments, so they come back when the
 * system recreates the fragment. The type picks both the child fragment class and the selected-tab
 * background. When the view is created, setupViewPager configures the tabs, creates the children
 * once, attaches the adapter, links tabs to pages and opens the page for defaultIndex.
 * tabSelectionListener restyles tabs as the selection moves, and initChildData lets a caller
 * reload every child.
 */
package com.galvavik.android.rank.fragment

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentRankParentBinding
import com.galvavik.android.views.ViewStyler
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutConfigurator
import libx.android.design.core.featuring.LibxTextView
import rank.ui.SubRankTabPagerAdapter

class SubRanksParentFragment(
    defaultIndex: Int,
    source: Int,
    type: Int
) : BaseViewBindingFragment<GalvavikFragmentRankParentBinding>() {

    init {
        // Values go into arguments rather than fields, so the getters below still see them after a
        // restore.
        arguments = Bundle().apply { putInt("defaultIndex", defaultIndex); putInt("source", source); putInt("type", type) }
    }

    /**
     * Read from arguments on every access; null arguments give 0.
     */
    private val defaultIndex get() = arguments?.getInt("defaultIndex") ?: 0
    private val source get() = arguments?.getInt("source") ?: 0
    private val type get() = arguments?.getInt("type") ?: 0

    private var tabIds: List<Int> = emptyList()

    /**
     * Used when the system recreates the fragment; defaultIndex, source and type then come back
     * with the arguments the system restores.
     */
    constructor() : this(0, 0, 0)

    /**
     * Filled once per fragment instance and kept across view recreation, so pages are not created
     * twice.
     */
    private var childFragments: ArrayList<Fragment> = arrayListOf()

    private fun applyTabStyle(tv: LibxTextView) {

        ViewStyler.setTextColor(
            view = tv,
            colorId = ResourceUtils.getColor(StringIds.rankTabTextSelected)
        )

        // Unknown types, such as 0 from the no-argument constructor, get the same background as
        // type 3.
        val bgRes: Drawable? = when (type) {
            1 -> ResourceUtils.getDrawable(AppResourceIds.bgRankTabCharm)
            7 -> ResourceUtils.getDrawable(AppResourceIds.bgRankTabSendGift)
            9 -> ResourceUtils.getDrawable(AppResourceIds.bgRankTabFamily)
            3 -> ResourceUtils.getDrawable(AppResourceIds.bgRankTabRoom)
            4 -> ResourceUtils.getDrawable(AppResourceIds.bgRankTabLovers)
            5 -> ResourceUtils.getDrawable(AppResourceIds.bgRankTabRich)
            else -> ResourceUtils.getDrawable(AppResourceIds.bgRankTabRoom)
        }
        tv.background = bgRes
    }

    private fun setupTabLayout(
        tabLayout: LibxTabLayout,
        listener: LibxTabLayout.OnTabSelectedListener?
    ): List<Int> {

        // The order of these ids is the order of the tabs and of the pages in childFragments.
        val tabIds = listOf(
            ResourceIds.rankTabFirst,
            ResourceIds.rankTabSecond,
            ResourceIds.rankTabThird
        )

        val tabRes =
            tabIds.toIntArray()

        // tabRes is spread into the resIds vararg, one tab per id.
        val configurator =
            TabLayoutConfigurator(
                isMutable = false,
                resIds = *tabRes
            )

        configurator.setSpaceScale(
            spaceScale = 1f,
            centerInParent = true
        )

        configurator.setFillWidth(
            fillWidth = true
        )

        // With a null listener, tab changes leave the tab styles as they are.
        listener?.let {
            configurator.setOnTabSelectedListener(it)
        }

        configurator.attachTo(tabLayout)

        return tabIds
    }

    private fun applyUnselectedStyle(tv: LibxTextView) {

        ViewStyler.setTextColor(
            view = tv,
            colorId = ResourceUtils.getColor(StringIds.rankTabTextUnselected)
        )

        tv.background = ResourceUtils.getDrawable(AppResourceIds.bgRankTabUnselected)
    }

    private fun addChildFragments() {
        // A type outside these six adds nothing, so the adapter gets no pages and the list stays
        // empty, making the next view creation try again.
        when (type) {
            1 -> {
                // Every type creates its three children with the second argument 2, then 1, then
                // 3, which mapIndexToPage depends on.
                childFragments.add(
                    RankCharmChildFragment(source, 2)
                )
                childFragments.add(
                    RankCharmChildFragment(source, 1)
                )
                childFragments.add(
                    RankCharmChildFragment(source, 3)
                )
            }

            5 -> {
                childFragments.add(
                    RankRichChildFragment(source, 2)
                )
                childFragments.add(
                    RankRichChildFragment(source, 1)
                )
                childFragments.add(
                    RankRichChildFragment(source, 3)
                )
            }

            9 -> {
                childFragments.add(
                    RankFamilyChildFragment(source, 2)
                )
                childFragments.add(
                    RankFamilyChildFragment(source, 1)
                )
                childFragments.add(
                    RankFamilyChildFragment(source, 3)
                )
            }

            3 -> {
                childFragments.add(
                    RankRoomChildFragment(source, 2)
                )
                childFragments.add(
                    RankRoomChildFragment(source, 1)
                )
                childFragments.add(
                    RankRoomChildFragment(source, 3)
                )
            }

            4 -> {
                childFragments.add(
                    RankLoversChildFragment(source, 2)
                )
                childFragments.add(
                    RankLoversChildFragment(source, 1)
                )
                childFragments.add(
                    RankLoversChildFragment(source, 3)
                )
            }

            7 -> {
                childFragments.add(
                    RankSendGiftChildFragment(source, 2)
                )
                childFragments.add(
                    RankSendGiftChildFragment(source, 1)
                )
                childFragments.add(
                    RankSendGiftChildFragment(source, 3)
                )
            }
        }
    }

    // Pages hold the child fragments created with 2, 1 and 3 in that order
    private fun mapIndexToPage(defaultIndex: Int): Int {
        // For example, defaultIndex 3 gives page 2, the child created with 3; any value other than
        // 1, 2 or 3 opens page 0.
        return when (defaultIndex) {
            1 -> 1
            2 -> 0
            3 -> 2
            else -> 0
        }
    }

    private fun setupViewPager(
        viewBinding: GalvavikFragmentRankParentBinding
    ) {
        val tabLayout =
            viewBinding.dayAndWeekRankTabLayout

        tabIds = setupTabLayout(
            tabLayout = tabLayout,
            listener = tabSelectionListener
        )

        // The pages must exist before the adapter is built, because the adapter is given this
        // list. They are added once per fragment, so a recreated view reuses them.
        if (childFragments.isEmpty()) addChildFragments()

        // Keeps one page on each side of the current one alive while swiping.
        viewBinding.dayAndWeekRankViewPager
            .setOffscreenPageLimit(1)

        viewBinding.dayAndWeekRankViewPager.setAdapter(
            SubRankTabPagerAdapter(
                fm = childFragmentManager,
                fragments = childFragments,
                tabIds = tabIds
            )
        )

        // Linked after the adapter is set, so the tabs follow the pages that now exist.
        viewBinding.dayAndWeekRankTabLayout.setupWithViewPager(
            viewBinding.dayAndWeekRankViewPager
        )

        // Set last, once the adapter holds the pages; with an empty adapter there is no page to
        // move to.
        viewBinding.dayAndWeekRankViewPager.currentItem =
            mapIndexToPage(
                defaultIndex = defaultIndex
            )
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentRankParentBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        setupViewPager(viewBinding)
    }

    /**
     * Children that are not BaseRanksFragment are skipped by the safe cast; initData is called
     * directly, without starting the refresh indicator.
     */
    fun initChildData() {
        childFragments.forEach { fragment ->
            val child =
                fragment as? BaseRanksFragment

            child?.initData()
        }
    }

    private val tabSelectionListener = object :
        LibxTabLayout.OnTabSelectedListener {

        // The tab at oldId is restyled as unselected before the tab at newId gets the selected
        // style, so if they are the same tab it ends up selected. A tab that is not a LibxTextView
        // is left unchanged.
        @RequiresApi(Build.VERSION_CODES.O)
        override fun onTabSelected(
            view: View,
            newId: Int,
            oldId: Int
        ) {
            (binding?.dayAndWeekRankTabLayout
                ?.getTabAt(oldId) as? LibxTextView)
                ?.let { applyUnselectedStyle(it) }

            (binding?.dayAndWeekRankTabLayout
                ?.getTabAt(newId) as? LibxTextView)
                ?.let { applyTabStyle(it) }
        }

        // Tapping the current tab again changes nothing.
        override fun onTabReselected(
            view: View,
            id: Int
        ) {
        }
    }
}
