/*
 * Builds a tabbed store screen with one child page per dress-up category. A caller first hands in
 * boards through setStoreBoards. When the view is created, createSubFragments turns each board
 * with a recognised sub-tab key into a tab entry and a page. setupTabs then binds the two lists to
 * the pager and tab strip and picks the starting page. The fragments and tabs lists are shared
 * state, filled once and reused when the view is created again. Selecting a tab restyles its
 * title, and selecting the same tab again posts an event.
 */
package com.galvavik.android.commercialization.store.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.settings.AppCommonSp
import app.store.event.PlaceholderMarker
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.R
import com.galvavik.android.commercialization.store.adpater.StoreTabLayoutAdapter
import com.galvavik.android.commercialization.store.model.StoreBoardBean
import com.galvavik.android.commercialization.store.model.StoreTabBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.commercialization.store.type.StoreSubTabType
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.databinding.GalvavikFragmentStoreDressUpBinding
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.views.ViewStyler
import com.widget.viewpager.LibxViewPager
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutConfigurator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 道具
 */
class StoreDressUpFragment(
    private var defaultIndex: Int = 0,
    private var tab: String? = "",
    private var defaultSubTab: String = "",
    private var goodsID:Int = -1,
    private var isFromMyCoupleNest:Boolean = false,
    private var receiverUser: CoupleUser? = null,
    private var isFromIntimacyGrowTips :Boolean = false, //亲密无间tips页面
    private var source : Int = 0) : BaseViewBindingFragment<GalvavikFragmentStoreDressUpBinding>() {
    /**
     * Source data for the pages, null until setStoreBoards is called; if it is still null when the
     * view is created, no pages or tabs are built.
     */
    private var storeBoards: List<StoreBoardBean>? = null
    private var tabLayout: LibxTabLayout? = null
    private var viewPager : LibxViewPager? = null
    private var pagerAdapter: StoreTabLayoutAdapter? = null
    /**
     * Pages in the same order as tabs, so fragments[i] belongs to tabs[i]; both lists are filled
     * for exactly the same eight sub-tab keys in createSubFragments.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabs: MutableList<StoreTabBean> = ArrayList()
    /**
     * Scratch value that is overwritten for each board in the loop and handed to that board's page
     * through setGoods.
     */
    private var storeType: StoreType = StoreType.NONE

    /**
     * Restyles only tab views that are FrameLayouts, looking up their tab_title child: the
     * previous tab is given the unselected look and the new one the selected look.
     */
    private val tabListener = object : LibxTabLayout.OnTabSelectedListener {
        @RequiresApi(Build.VERSION_CODES.O)
        override fun onTabSelected(view: View, newTab: Int, oldTab: Int) {
            tabLayout?.getTabAt(oldTab)?.let {
                if(it is FrameLayout){
                    val title: TextView = it.findViewById(R.id.tab_title)
                    styleUnselectedTab(title)
                }
            }
            tabLayout?.getTabAt(newTab)?.let {
                if(it is FrameLayout){
                    val title: TextView = it.findViewById(R.id.tab_title)
                    styleSelectedTab(title)
                }
            }
        }
        override fun onTabReselected(view: View, newTab: Int) {
            //重复点击tab时发送事件
            EventBusProxy.post(PlaceholderMarker())
        }
    }

    /**
     * Numbers the tabs by position so each tabId equals its page index; for example, three tabs
     * get ids 0, 1 and 2, which the configurator then receives as its int ids.
     */
    private fun setupTabs(){
        tabs.forEachIndexed { index, storeTabBean ->
            storeTabBean.tabId = index
        }
        // Without a tab layout the configurator step is skipped and the unchanged tabs list is
        // used for the adapter.
        val tabIds = tabLayout?.let {
            configureTabIndicator(
                tabLayout = it,
                tabIds = tabs,
                listener = tabListener
            )
        } ?: tabs
        pagerAdapter = StoreTabLayoutAdapter(childFragmentManager, fragments, tabIds)
        viewPager?.adapter = pagerAdapter
        tabLayout?.setupWithViewPager(viewPager)
        // The tab strip is shown only when there are at least two tabs.
        viewBinding?.storeDressUpTabLayout?.isVisible = tabs.size > 1
        // A non-empty defaultSubTab overrides the constructor index; with keys [A, B, C] and
        // defaultSubTab B, defaultIndex becomes 1. If two tabs share a key the last one wins, and
        // with no match the constructor value stays.
        if (defaultSubTab.isNotEmpty()) {
            tabs.forEachIndexed { index, storeTabBean ->
                if (storeTabBean.key == defaultSubTab) {
                    defaultIndex = index
                }
            }
        }
        tabLayout?.setSelectedTab(defaultIndex)

        // defaultIndex must be a valid index into fragments here, because it is used directly as a
        // list index.
        if(fragments.isNotEmpty()){
            val tempFragment = fragments[defaultIndex] as? StoreBaseFragment
            // Only the starting page is told which goods, tab and sub-tab to preselect.
            tempFragment?.selectDefault(goodsID,tab,defaultSubTab)
        }

    }

    /**
     * Runs before any tab setup because setupTabs reads the tabLayout and viewPager fields taken
     * here from the current binding.
     */
    private fun initUI() {
        tabLayout = viewBinding?.storeDressUpTabLayout
        viewPager = viewBinding?.storeDressUpViewpager
        // For Arabic the side padding is mirrored (4 dp start, 16 dp end). After 200 ms, inside
        // the fragment's lifecycleScope, the strip is scrolled horizontally to x = 1000 px.
        if (AppCommonSp.isArabicLanguage()) {
            tabLayout?.setPadding(ResourceUtils.dpToPx(4.0f), 0, ResourceUtils.dpToPx(16.0f), 0)
            // 延迟200ms后滚动tabLayout
            lifecycleScope.launch {
                delay(200)
                tabLayout?.scrollTo(1000, 0)
            }
        } else {
            tabLayout?.setPadding(ResourceUtils.dpToPx(16.0f), 0, ResourceUtils.dpToPx(4.0f), 0)
        }
        // Lets tabs draw into the side padding while the strip scrolls.
        tabLayout?.clipToPadding = false
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentStoreDressUpBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // initUI comes first so that setupTabs sees the views from this binding rather than from
        // an earlier one.
        initUI()
        // The pages are built once: when the view is created again, the child fragment manager
        // still holds them and the pager shows those same instances.
        if (fragments.isEmpty()) createSubFragments() else setupTabs()
    }

    /**
     * Only read by createSubFragments, which runs on view creation while fragments is still empty,
     * so the boards must be set before that point.
     */
    fun setStoreBoards(storeBoardBeanList: List<StoreBoardBean>?) {
        this.storeBoards = storeBoardBeanList
    }

    private fun styleSelectedTab(tv: TextView){
        ViewStyler.applyTextStyle(tv, ResourceUtils.getString(R.string.store_tab_text_selected))
        tv.setBackgroundResource(R.drawable.store_tab_bg_selected)
    }

    private fun styleUnselectedTab(tv: TextView){
        ViewStyler.applyTextStyle(tv, ResourceUtils.getString(R.string.store_tab_text_unselected))
        tv.setBackgroundResource(R.drawable.store_tab_bg_unselected)
    }

    /**
     * A board whose sub-tab is null or has an unlisted key gets neither a tab nor a page. If no
     * page is built at all, setupTabs is not called and the pager keeps no adapter.
     */
    private fun createSubFragments() {
        this.storeBoards?.let {
            for (mStoreBoardBean in it) {
                if (mStoreBoardBean.subTab != null) {
                    // The key list here matches the branches below, so a tab is added only when a
                    // page is also created for it, which keeps the two lists aligned.
                    if (mStoreBoardBean.subTab!!.key == StoreSubTabType.AVATARFRAME.type ||
                        mStoreBoardBean.subTab!!.key == StoreSubTabType.ENTEREFFECT.type ||
                        mStoreBoardBean.subTab!!.key == StoreSubTabType.ROOMBACKGROUND.type||
                        mStoreBoardBean.subTab!!.key == StoreSubTabType.BUBBLE.type||
                        mStoreBoardBean.subTab!!.key == StoreSubTabType.RIDE.type||
                        mStoreBoardBean.subTab!!.key == StoreSubTabType.RING.type||
                        mStoreBoardBean.subTab!!.key == StoreSubTabType.MINI_CARD_EFFECT.type ||
                        mStoreBoardBean.subTab!!.key == StoreSubTabType.PRIVILEGE_TOOLS.type
                    ) {
                        this.tabs.add(mStoreBoardBean.subTab!!)
                    }
                }
                var tempFragment: StoreBaseFragment? = null
                if (mStoreBoardBean.subTab?.key == StoreSubTabType.AVATARFRAME.type) {
                    //头像框
                    storeType = StoreType.FRAME
                    // A null tab is passed as an empty string to every page.
                    tempFragment = StoreFrameFragment(tab ?: "", StoreSubTabType.AVATARFRAME.type, source)
                } else if (mStoreBoardBean.subTab?.key == StoreSubTabType.ENTEREFFECT.type) {
                    //进场特效
                    storeType = StoreType.APPROACH
                    tempFragment = StoreApproachFragment(tab ?: "", StoreSubTabType.ENTEREFFECT.type, source)
                } else if (mStoreBoardBean.subTab?.key == StoreSubTabType.ROOMBACKGROUND.type) {
                    //背景
                    storeType = StoreType.BACKGROUND
                    tempFragment = StoreBackGroundFragment(tab ?: "", StoreSubTabType.ROOMBACKGROUND.type, source)
                } else if (mStoreBoardBean.subTab?.key == StoreSubTabType.BUBBLE.type) {
                    //气泡
                    storeType = StoreType.BUBBLE
                    tempFragment = StoreBubbleFragment(tab ?: "", StoreSubTabType.BUBBLE.type, source)
                } else if (mStoreBoardBean.subTab?.key == StoreSubTabType.PRIVILEGE_TOOLS.type) {
                    storeType = StoreType.PRIVILEGE_TOOLS
                    tempFragment = StorePrivilegeToolsFragment(tab ?: "", StoreSubTabType.PRIVILEGE_TOOLS.type, source)
                }else if(mStoreBoardBean.subTab?.key == StoreSubTabType.RIDE.type){
                    storeType = StoreType.RIDE
                    tempFragment = StoreRideFragment(tab ?: "", StoreSubTabType.RIDE.type, source)
                }else if(mStoreBoardBean.subTab?.key == StoreSubTabType.RING.type){
                    storeType = StoreType.RING
                    // The ring page is the only one that also receives the couple-related
                    // constructor values.
                    tempFragment = StoreRingFragment(tab ?: "", StoreSubTabType.RING.type, isFromMyCoupleNest,receiverUser, isFromIntimacyGrowTips, source
                    )
                } else if (mStoreBoardBean.subTab?.key == StoreSubTabType.MINI_CARD_EFFECT.type) {
                    storeType = StoreType.MINI_CARD_EFFECT
                    tempFragment = StoreMiniCardEffectFragment(tab ?: "", StoreSubTabType.MINI_CARD_EFFECT.type, source)
                }else{
                    storeType = StoreType.NONE
                }
                // The page receives this board's goods together with the storeType chosen in the
                // branch above.
                tempFragment?.let {
                    it.setGoods(
                        mStoreBoardBean.goods,
                        storeType
                    )
                    fragments.add(it)
                }
            }
            if (fragments.isNotEmpty()) {
                setupTabs()
            }
        }
    }

    /**
     * Only unregisters this fragment from EventBusProxy.
     */
    fun reloadStore(){
        EventBusProxy.unregister(this)
    }

    /**
     * Attaches a configurator built from the tab ids, with space scale 1.0 and fill width, plus
     * the listener if one is given. It returns the input list unchanged.
     */
    private fun configureTabIndicator(tabLayout: LibxTabLayout, tabIds: List<StoreTabBean>, listener: LibxTabLayout.OnTabSelectedListener?): List<StoreTabBean> {
        val configurator = TabLayoutConfigurator(true, *tabIds.map { it.tabId }.toIntArray())
        configurator.setSpaceScale(1.0f, true)
        configurator.setFillWidth(true)
        listener?.let {
            configurator.setOnTabSelectedListener(it)
        }
        configurator.attachTo(tabLayout)
        return tabIds
    }

    /**
     * Returns the live list itself, so changes made by a caller also change the list the pager
     * adapter was given.
     */
    fun getFragments(): ArrayList<Fragment> {
        return fragments
    }
}
