/*
 * Shows the user's bag as a strip of tabs over a pager, with one BagDressUpFragment per board
 * returned by BagActivityViewModel. At startup it binds the views, reads the launch extras, starts
 * collecting the view model's flows and then requests the goods. A first load builds a new pager
 * adapter through setupViewPager. A refresh rebuilds the shared tabs and fragments lists and swaps
 * them into the existing adapter through setupTabs. The @Subscribe handlers replay ride effects,
 * update the new-item dots, change the selected tab and mark the bag for a refetch on the next
 * onResume.
 */
package com.galvavik.android.commercialization.bag

import org.greenrobot.eventbus.Subscribe
import callback.PlayEndCallback
import androidx.activity.viewModels
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import bag.ui.BagResetDefaultGoodsIdEvent
import bag.ui.BagTabSelection
import bag.ui.EffectUrlHolder
import bag.ui.RefreshBalanceEvent
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.commercialization.bag.adapter.BagTabPagerAdapter
import com.galvavik.android.commercialization.bag.fragment.BagDressUpFragment
import com.galvavik.android.commercialization.bag.model.BagBoardsModelBean
import com.galvavik.android.commercialization.bag.model.BagModel
import com.galvavik.android.commercialization.bag.model.BagTabBean
import com.galvavik.android.commercialization.bag.type.BagSubTabType
import com.galvavik.android.commercialization.bag.viewmodel.BagActivityViewModel
import com.galvavik.android.commercialization.store.StoreActivity
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.databinding.GalvavikActivityBagBinding
import com.galvavik.android.databinding.GalvavikLayoutEmptyBagBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.gift.effect.EffectAnimContainer
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.model.NewPropsEvent
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import android.graphics.Typeface
import com.widget.viewpager.LibxViewPager
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutConfigurator
import couple.ShowLoveEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.featuring.LibxImageView
import libx.android.design.core.featuring.LibxTextView

/**
 * 我的背包
 */
class BagActivity : BaseMixToolbarVBActivity<GalvavikActivityBagBinding>() {
    /**
     * Position of the tab to select when the tabs are set up; the tab listener, a defaultTab key
     * match and BagTabSelection events all change it.
     */
    private var defaultIndex = 0
    /**
     * Passed unchanged to every BagDressUpFragment built on load or refresh.
     */
    private var defaultSubIndex = 0
    private var isFromMyCoupleNest = false
    private var isFromIntimacyGrowTips = false
    private var receiverUser: CoupleUser? = null
    private var model: BagModel? = null

    private var rootLayout: ConstraintLayout? = null
    private var emptyView: ConstraintLayout? = null
    private var emptyBinding: GalvavikLayoutEmptyBagBinding? = null
    private var actionBuyButton: LibxTextView? = null
    private var storeParent: ConstraintLayout? = null
    private var storeIcon: LibxImageView? = null
    private var redPoint: LibxImageView? = null
    private var tabLayout: LibxTabLayout? = null
    private var viewPager: LibxViewPager? = null
    private var rideParent: ConstraintLayout? = null
    private var rideEffectAnimView: EffectAnimContainer? = null
    private var adapter: BagTabPagerAdapter? = null
    /**
     * Tab key; if it is not empty, setupViewPager turns it into defaultIndex.
     */
    private var defaultTab = ""
    /**
     * Sub-tab given to fragments on the first load; fragments built on a refresh get refreshTab
     * instead.
     */
    private var defaultSubTab = BagSubTabType.UNKNOWN.type
    private var refreshTab = ""
    /**
     * -1 means no preselected goods; only fragments created after resetDefaultGoodsId see the
     * reset value.
     */
    private var goodsId = -1
    private var source: Int = 0

    /**
     * Moves the selected font from the old tab's text to the new one and records the new id as
     * defaultIndex, so a later setupTabs reselects the same tab; ids work as positions because
     * both setup paths number the tabs 0..n-1.
     */
    private val tabListener: LibxTabLayout.OnTabSelectedListener =
        object : LibxTabLayout.OnTabSelectedListener {
            override fun onTabReselected(view: View, tabId: Int) {}

            @RequiresApi(Build.VERSION_CODES.O)
            override fun onTabSelected(view: View, newID: Int, oldID: Int) {
                tabLayout?.getTabAt(oldID)?.let { tabChildView ->
                    if (tabChildView is FrameLayout) {
                        applyUnselectedStyle(tabChildView.findViewById(ResourceIds.tabText))
                    }
                }
                tabLayout?.getTabAt(newID)?.let { tabChildView ->
                    if (tabChildView is FrameLayout) {
                        applySelectedStyle(tabChildView.findViewById(ResourceIds.tabText))
                    }
                }
                defaultIndex = newID
            }
        }

    /**
     * Returns early on null or empty boards. With no stored red tips, it clears the new flag and
     * hides the dot on every tab. Otherwise each board whose tab key equals some tip's belongTab
     * marks tabs at the same index, so boards [A, B] with a tip for B set tabs[1]; dots that are
     * already shown are not hidden in this branch.
     */
    private fun updateNewMarks(boards: List<BagBoardsModelBean>?) {
        if (boards?.isNotEmpty() != true) {
            return
        }
        val propRedPoints = GalvavikBizMkv.propRedTips
        if (propRedPoints.isEmpty()) {
            tabs.forEach {
                it.new = false
                tabLayout?.getTabAt(it.tabId)?.findViewById<View?>(ResourceIds.tabNewDot)
                    ?.visibility = View.GONE
            }
        } else {
            boards.forEachIndexed { bIndex, boardsModelBean ->
                propRedPoints.forEach {
                    if (boardsModelBean.tab?.key == it.belongTab) {
                        tabs[bIndex].new = true
                        tabLayout?.getTabAt(tabs[bIndex].tabId)?.findViewById<View?>(ResourceIds.tabNewDot)
                            ?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun reportSource() {
        AppEventReporter.reportBagEnter(source)
    }

    /**
     * Font family comes from a string resource and is created in normal style;
     * applyUnselectedStyle does the same with the other family.
     */
    private fun applySelectedStyle(tv: LibxTextView) {
        tv.typeface = Typeface.create(ResourceUtils.getString(StringIds.tabSelectedFontFamily), Typeface.NORMAL)
    }

    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
        tabLayout?.visibility = View.GONE
        viewPager?.visibility = View.GONE
    }

    private fun applyUnselectedStyle(tv: LibxTextView) {
        tv.typeface = Typeface.create(ResourceUtils.getString(StringIds.tabNormalFontFamily), Typeface.NORMAL)
    }

    /**
     * Refresh path: it reuses the adapter made by setupViewPager, so it does nothing to the pager
     * if no first load has happened. The tab strip is hidden when there are fewer than two tabs.
     */
    private fun setupTabs() {
        val tabCount = tabs.size
        if (tabCount < 2) {
            tabLayout?.visibility = View.GONE
        } else {
            tabLayout?.visibility = View.VISIBLE
        }
        // Ids must equal list positions, because the listener and getTabAt treat them as indices.
        tabs.forEachIndexed { index, tab ->
            tab.tabId = index
        }

        adapter?.apply {
            setTabs(tabLayout?.configureTabLayout(tabs, tabListener) ?: tabs)
        }
        // Replaces the adapter's pages with the freshly rebuilt fragments list.
        adapter?.replaceFragments(fragments)
        tabLayout?.setSelectedTab(defaultIndex)

        // Styles the selected tab's text directly after reselecting defaultIndex.
        tabLayout?.let {
            val tabChild = it.getTabAt(defaultIndex)
            if (tabChild is FrameLayout) {
                applySelectedStyle(tabChild.findViewById(ResourceIds.tabText))
            }
        }
    }

    /**
     * Both lists are cleared and refilled together by each load and refresh collector, and
     * updateNewMarks indexes tabs by board position.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabs = ArrayList<BagTabBean>()

    /**
     * The keys must match those written by BagLauncher.start; note the "goods_ID" and
     * "FromIntimacyGrowTips" spellings.
     */
    private fun readIntentExtras() {
        defaultIndex = intent.getIntExtra("defaultIndex", 0)
        defaultSubIndex = intent.getIntExtra("defaultSubIndex", 0)
        defaultTab = intent.getStringExtra("defaultTab") ?: ""
        defaultSubTab = intent.getStringExtra("defaultSubTab") ?: ""
        goodsId = intent.getIntExtra("goods_ID", -1)
        source = intent.getIntExtra("source", 0)
        isFromMyCoupleNest = intent.getBooleanExtra("isFromMyCoupleNest", false)
        receiverUser = intent.getSerializableExtra("receiverUser") as? CoupleUser
        isFromIntimacyGrowTips = intent.getBooleanExtra("FromIntimacyGrowTips", false)
    }

    /**
     * Initial fetch with false; event-driven refetches go through requestBagDataIfConnected with
     * true.
     */
    private fun requestBagData() {
        viewModel.fetchBagGoods(false)
    }

    private fun showPagerContent() {
        emptyView?.visibility = View.GONE
        tabLayout?.visibility = View.VISIBLE
        viewPager?.visibility = View.VISIBLE
    }

    /**
     * The store icon opens the store, and the empty-state buy button opens it with source 1047.
     * Tapping the ride overlay clears queued effects, stops and clears the animation, then hides
     * the overlay.
     */
    private fun bindClicks() {
        storeParent?.setOnClickFunction {
            StoreActivity.start(this)
        }
        actionBuyButton?.setOnClickFunction {
            StoreActivity.start(this, source = 1047)
        }
        rideParent?.setOnClickFunction {
            rideEffectAnimView?.clearQueue()
            rideEffectAnimView?.stop(true)
            rideEffectAnimView?.clearAnimation()
            it.visibility = View.GONE
        }
    }

    private val viewModel by viewModels<BagActivityViewModel>()

    /**
     * 数据初始化
     */
    private fun initDate() {
        // Each flow is collected in its own child coroutine so the four streams run independently;
        // lifecycleScope cancels them all when the activity is destroyed.
        lifecycleScope.launch {

            launch {
                // First load: non-empty boards replace model, tabs and fragments and create a new
                // adapter. Null or empty boards show the empty view and keep the previous model.
                viewModel.bagLoadView.collect { state ->
                    val boards = state.boards
                    if (boards?.isNotEmpty() == true) {
                        model = state
                        showPagerContent()
                        tabs.clear()
                        fragments.clear()
                        boards.forEach { board ->
                            board.tab?.let { tabs.add(it) }
                            fragments.add(
                                BagDressUpFragment(
                                    defaultSubIndex, board.tab?.key,
                                    defaultSubTab, goodsId,
                                    isFromMyCoupleNest, receiverUser, isFromIntimacyGrowTips
                                ).apply {
                                    setBoardList(board.board)
                                },
                            )
                        }
                        setupViewPager()
                        updateNewMarks(state.boards)
                    } else {
                        showEmptyView()
                    }
                }
            }

            launch {
                // Same rebuild as the load path, but the fragments get refreshTab and the existing
                // adapter is reused through setupTabs.
                viewModel.bagRefreshView.collect { state ->
                    val boards = state.boards
                    if (boards?.isNotEmpty() == true) {
                        model = state
                        showPagerContent()
                        tabs.clear()
                        fragments.clear()
                        boards.forEach { board ->
                            board.tab?.let {
                                tabs.add(
                                    it
                                )
                            }
                            fragments.add(
                                BagDressUpFragment(
                                    defaultSubIndex, board.tab?.key,
                                    refreshTab, goodsId,
                                    isFromMyCoupleNest, receiverUser, isFromIntimacyGrowTips
                                ).apply {
                                    setBoardList(board.board)
                                }
                            )
                        }
                        setupTabs()
                        updateNewMarks(state.boards)
                    } else {
                        showEmptyView()
                    }
                }
            }

            launch {
                // true shows the empty view and false shows the pager, whatever the boards
                // contained.
                viewModel.failedView.collect { failed ->
                    if (failed) {
                        showEmptyView()
                    } else {
                        showPagerContent()
                    }
                }
            }

            launch {
                // Only a true value hides the loading indicator shown in bindViews; false is
                // ignored.
                viewModel.finishedView.collect { finished ->
                    if (finished) {
                        showLoading(false)
                    }
                }
            }
        }
    }

    /**
     * Attaches a configurator built from the tab ids, with equal spacing and full width, and
     * installs the listener when one is given. It returns the same list so callers can pass it
     * straight to the adapter.
     */
    private fun LibxTabLayout.configureTabLayout(
        tabIds: List<BagTabBean>,
        listener: LibxTabLayout.OnTabSelectedListener?
    ): List<BagTabBean> {
        TabLayoutConfigurator(true, *tabIds.map { it.tabId }.toIntArray()).apply {
            setSpaceScale(1.0f, true)
            setFillWidth(true)
            listener?.let { listener ->
                setOnTabSelectedListener(listener)
            }
        }.attachTo(this)
        return tabIds
    }

    /**
     * Unlike setupTabs, this always shows the tab strip and builds a new adapter over the current
     * fragments and tabs.
     */
    private fun setupViewPager() {
        tabLayout?.visibility = View.VISIBLE
        tabs.forEachIndexed { index, tab ->
            tab.tabId = index
        }
        adapter = BagTabPagerAdapter(
            supportFragmentManager,
            fragments,
            tabLayout?.configureTabLayout(tabs, tabListener) ?: tabs
        ).also { viewPager?.setAdapter(it) }
        tabLayout?.setupWithViewPager(viewPager)

        // The last tab whose key matches wins, and no match keeps the current defaultIndex; for
        // example, defaultTab "ride" with keys [avatar, ride] gives index 1.
        if (defaultTab.isNotEmpty()) {
            tabs.forEachIndexed { index, tab ->
                if (defaultTab == tab.key) {
                    defaultIndex = index
                }
            }
        }

        tabLayout?.setSelectedTab(defaultIndex)
    }

    /**
     * The empty-state layout is inflated and added at full size into emptyView, so actionBuyButton
     * exists only after that inflation. Loading stays visible until finishedView emits true.
     */
    private fun bindViews() {
        rootLayout = binding.bagRootLayout
        emptyView = binding.emptyView
        storeParent = binding.bagIvStoreParent
        storeIcon = binding.bagIvStore
        redPoint = binding.redPoint
        tabLayout = binding.bagTabLayout
        viewPager = binding.bagViewpager
        rideParent = binding.enterRoomRideParent
        rideEffectAnimView = binding.enterRoomRideEffectAnimView

        emptyBinding = GalvavikLayoutEmptyBagBinding.inflate(LayoutInflater.from(this))
        emptyView?.addView(
            emptyBinding?.root,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        actionBuyButton = emptyBinding?.actionBuyBtn
        showLoading(true)
    }

    /**
     * Views are bound before any collector touches them, and extras are read before collectors
     * build fragments from them. The collectors are already running when the first fetch is
     * requested.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivityBagBinding, savedInstanceState: Bundle?) {
        bindViews()
        readIntentExtras()
        initDate()
        bindClicks()
        requestBagData()
        reportSource()
    }

    /**
     * 将默认的goodsId重置为初始值
     */
    fun resetDefaultGoodsId() {
        goodsId = -1
    }

    /**
     * Skipped entirely when offline; passes true, unlike the initial fetch.
     */
    private fun requestBagDataIfConnected() {
        if (!isConnected()) return
        viewModel.fetchBagGoods(true)
    }

    /**
     * viewModel.loading is set by RefreshBalanceEvent, so returning to the screen after that event
     * refetches once and clears the flag. The ride overlay is also kept at full screen height.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.loading) {
            requestBagData()
            viewModel.loading = false
        }

        rideEffectAnimView?.let {
            val layoutParams = it.layoutParams
            if (layoutParams.height != ResourceUtils.getScreenHeight()) {
                layoutParams.height = ResourceUtils.getScreenHeight()
                it.layoutParams = layoutParams
            }
        }
    }

    @Subscribe
    fun onBagEnterRoomRideEvent(bagEnterRoomRideEvent: EffectUrlHolder) {
        rideEffectAnimView?.clearQueue()
        rideEffectAnimView?.stop(true)
        rideEffectAnimView?.clearAnimation()
        rideParent?.visibility = View.VISIBLE
        val effectBean = EffectPlayBean(bagEnterRoomRideEvent.effectUrl)
        rideEffectAnimView?.setMuted(true)
        rideEffectAnimView?.playWithEndCallback(effectBean, object : PlayEndCallback {
            override fun onEnd() {
                rideParent?.visibility = View.GONE
            }
        })
    }

    @Subscribe
    fun onBagPropUpdateEvent(event: NewPropsEvent) {
        updateNewMarks(model?.boards)
    }

    @Subscribe
    fun onBagResetDefaultGoodsIdEvent(bagResetDefaultGoodsIdEvent: BagResetDefaultGoodsIdEvent) {
        resetDefaultGoodsId()
    }

    /**
     * Only sets a flag; the actual refetch happens in the next onResume.
     */
    @Subscribe
    fun onRefreshBagActivityEventWhenBagEmptyViewVisibleEvent(
        refreshBagActivityEventWhenBagEmptyViewVisibleEvent: RefreshBalanceEvent
    ) {
        viewModel.loading = true
    }

    @Subscribe
    fun onRefreshBagActivityEvent(refreshBagActivityEvent: BagTabSelection) {
        tabs.forEachIndexed { index, data ->
            if (refreshBagActivityEvent.tab == data.key) {
                defaultIndex = index
            }
        }

        refreshTab = refreshBagActivityEvent.subTab
        requestBagDataIfConnected()
    }

    @Subscribe
    fun onShowLoveJumpSingleChatEvent(showLoveJumpSingleChatEvent: ShowLoveEvent) {
        SingleChatActivity.start(
            this,
            showLoveJumpSingleChatEvent.source,
            BaseUserInfo(showLoveJumpSingleChatEvent.uid),
            coupleShowLoveModel = showLoveJumpSingleChatEvent.model,
            isFromEnter = showLoveJumpSingleChatEvent.fromEnter,
        )
        finish()
    }

    /**
     * Stops any ride effect and clears the new flags on stored prop red tips when the screen goes
     * away.
     */
    override fun onDestroy() {
        super.onDestroy()
        rideEffectAnimView?.stop(true)
        GalvavikBizMkv.clearPropRedTipsNew()
    }

    /**
     * Writes every argument under the extra key that readIntentExtras reads, so both places must
     * change together; goodsID -1 means none.
     */
    companion object BagLauncher {
        fun start(
            context: Context,
            defaultIndex: Int = 0,
            defaultSubIndex: Int = 0,
            defaultTab: String = "",
            defaultSubTab: String = BagSubTabType.UNKNOWN.type,
            goodsID: Int = -1,
            source: Int = 0,
            isFromMyCoupleNest: Boolean = false,
            receiverUser: CoupleUser? = null,
            isFromIntimacyGrowTips: Boolean = false
        ) {
            val intent = Intent(context, BagActivity::class.java)
            intent.apply {
                putExtra("defaultIndex", defaultIndex)
                putExtra("defaultSubIndex", defaultSubIndex)
                putExtra("defaultTab", defaultTab)
                putExtra("defaultSubTab", defaultSubTab)
                putExtra("goods_ID", goodsID)
                putExtra("source", source)
                putExtra("isFromMyCoupleNest", isFromMyCoupleNest)
                putExtra("receiverUser", receiverUser)
                putExtra("FromIntimacyGrowTips", isFromIntimacyGrowTips)
            }
            context.startActivity(intent)
        }
    }
}
