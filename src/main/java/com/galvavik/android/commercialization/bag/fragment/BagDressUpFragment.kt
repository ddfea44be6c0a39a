package com.galvavik.android.commercialization.bag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import bag.ui.BagScrollToTopEvent
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.commercialization.bag.adapter.BagTabAdapter
import com.galvavik.android.commercialization.bag.model.BagBoardBean
import com.galvavik.android.commercialization.bag.model.BagTabBean
import com.galvavik.android.commercialization.bag.model.BagType
import com.galvavik.android.commercialization.bag.type.BagSubTabType
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.databinding.GalvavikFragmentBagDressUpBinding
import com.galvavik.android.sys.EventBusProxy
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutConfigurator

/**
 * One tab of the bag: a page per board of [tab] (frames, entrance effects, backgrounds ...),
 * with a tab bar when there is more than one. [defaultSubTab] or [defaultIndex] picks the page
 * shown first, and that page opens the good [goodsId].
 */
class BagDressUpFragment(
    private var defaultIndex: Int = 0,
    private var tab: String? = "",
    private var defaultSubTab: String = "",
    private var goodsId: Int = -1,
    private var isFromMyCoupleNest: Boolean = false,
    private var receiverUser: CoupleUser? = null,
    private var isFromIntimacyGrowTips: Boolean = false
) : BaseViewBindingFragment<GalvavikFragmentBagDressUpBinding>() {

    private var boards: List<BagBoardBean>? = null
    private val fragments = ArrayList<Fragment>()
    private val tabs: MutableList<BagTabBean> = ArrayList()

    // Tapping the selected tab again takes its list back to the top.
    private val tabListener = object : LibxTabLayout.OnTabSelectedListener {
        override fun onTabSelected(view: View, newTab: Int, oldTab: Int) {
        }

        override fun onTabReselected(view: View, newTab: Int) {
            EventBusProxy.post(BagScrollToTopEvent())
        }
    }

    /** Must be called before the view is created, which reads the boards once. */
    fun setBoardList(boards: List<BagBoardBean>?) {
        this.boards = boards
    }

    /** The live list of pages that the pager adapter also holds. */
    fun getFragments(): ArrayList<Fragment> = fragments

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentBagDressUpBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // The pages are built once: when the view is created again, the child fragment manager
        // still holds them and the pager shows those same instances.
        if (fragments.isEmpty()) createSubFragments()
        if (fragments.isNotEmpty()) {
            setupTabs(viewBinding)
        }
    }

    /** One page per board whose sub tab is one of the kinds the bag shows; others are skipped. */
    private fun createSubFragments() {
        val tab = tab ?: ""
        boards?.forEach { board ->
            val subTab = board.subTab ?: return@forEach
            val (fragment, bagType) = when (subTab.key) {
                BagSubTabType.AVATARFRAME.type -> BagFrameFragment(tab, subTab.key) to BagType.FRAME
                BagSubTabType.ENTEREFFECT.type -> BagApproachFragment(tab, subTab.key) to BagType.APPROACH
                BagSubTabType.ROOMBACKGROUND.type -> BagBackGroundFragment(tab, subTab.key) to BagType.BACKGROUND
                BagSubTabType.BUBBLE.type -> BagBubbleFragment(tab, subTab.key) to BagType.BUBBLE
                BagSubTabType.RIDE.type -> BagRideFragment(tab, subTab.key) to BagType.RIDE
                BagSubTabType.RING.type -> BagRingFragment(
                    tab, subTab.key, isFromMyCoupleNest, receiverUser, isFromIntimacyGrowTips
                ) to BagType.RING
                BagSubTabType.PRIVILEGE_TOOLS.type -> BagPrivilegeToolsFragment(tab, subTab.key) to BagType.PRIVILEGE_TOOLS
                BagSubTabType.MINI_CARD_EFFECT.type -> BagMiniCardEffectFragment(tab, subTab.key) to BagType.MINI_CARD_EFFECT
                else -> return@forEach
            }
            fragment.setGoods(board.goods, bagType)
            tabs.add(subTab)
            fragments.add(fragment)
        }
    }

    /** Tab ids are the page positions. */
    private fun setupTabs(viewBinding: GalvavikFragmentBagDressUpBinding) {
        tabs.forEachIndexed { index, tabBean -> tabBean.tabId = index }
        val tabLayout = viewBinding.bagDressUpTabLayout
        val configurator = TabLayoutConfigurator(true, *tabs.map { it.tabId }.toIntArray())
        configurator.setOnTabSelectedListener(tabListener)
        configurator.attachTo(tabLayout)
        viewBinding.bagDressUpViewpager.adapter = BagTabAdapter(childFragmentManager, fragments, tabs)
        tabLayout.setupWithViewPager(viewBinding.bagDressUpViewpager)
        tabLayout.isVisible = tabs.size > 1
        if (defaultSubTab.isNotEmpty()) {
            tabs.forEachIndexed { index, tabBean ->
                if (tabBean.key == defaultSubTab) defaultIndex = index
            }
        }
        if (defaultIndex !in fragments.indices) defaultIndex = 0
        tabLayout.setSelectedTab(defaultIndex)
        (fragments[defaultIndex] as? BagBaseFragment)?.selectDefault(goodsId, tab, defaultSubTab)
    }
}
