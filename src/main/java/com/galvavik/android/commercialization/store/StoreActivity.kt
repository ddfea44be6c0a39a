/*
 * Shows a store as a tab strip over a view pager, with one StoreDressUpFragment for each board the
 * view model returns. onViewBindingCreated binds the views, reads the launch extras and starts
 * collecting three view-model flows before it asks for the first load. The first-load flow builds
 * the tabs and a new adapter. The refresh flow, started when a TabSelection event arrives and the
 * device is connected, clears and refills the same tabs and fragments lists and hands them to the
 * existing adapter. defaultIndex is shared by the tab listener, the event handler and both build
 * paths, and @Subscribe handlers also play a muted ride effect, reset the goods id or open a chat.
 */
package com.galvavik.android.commercialization.store

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.commercialization.bag.BagActivity
import com.galvavik.android.commercialization.store.adpater.StoreTabFragmentAdapter
import com.galvavik.android.commercialization.store.fragment.StoreDressUpFragment
import com.galvavik.android.commercialization.store.model.StoreTabBean
import com.galvavik.android.commercialization.store.type.StoreSubTabType
import com.galvavik.android.commercialization.store.viewmodel.StoreActivityViewModel
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.databinding.GalvavikActivityStoreBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.gift.effect.EffectAnimContainer
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.model.NewPropNotifyBean
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.views.ViewStyler
import com.widget.viewpager.LibxViewPager
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutConfigurator
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.featuring.LibxImageView
import libx.android.design.core.featuring.LibxTextView
import app.store.event.EffectUrlHolder
import app.store.event.ResetDefaultGoodsIdEvent
import app.store.event.TabSelection
import couple.ShowLoveEvent
import callback.PlayEndCallback

class StoreActivity: BaseMixToolbarVBActivity<GalvavikActivityStoreBinding>() {

    /**
     * Position of the tab to select. The tab listener, a matching defaultTab and TabSelection
     * events all write it, and every build or refresh selects it again.
     */
    private var defaultIndex = 0

    private var defaultSubIndex: Int = 0

    /**
     * When non-empty, this key overrides defaultIndex once, after the first tabs are built.
     */
    private var defaultTab: String = ""

    /**
     * Passed only to fragments from the first build; fragments from a refresh get pendingTab
     * instead.
     */
    private var defaultSubTab: String = StoreSubTabType.UNKNOWN.type

    /**
     * Sub-tab from the latest TabSelection event, handed to every fragment the refresh flow
     * creates.
     */
    private var pendingTab: String = ""

    /**
     * Given to each new fragment; resetDefaultGoodsId puts it back to the same -1 that a missing
     * extra yields.
     */
    private var goodsId: Int = -1

    private var source: Int = 0

    private var isFromMyCoupleNest: Boolean = false

    private var receiverUser: CoupleUser? = null

    private var isFromIntimacyGrowTips: Boolean = false

    private var bagParentView: ConstraintLayout? = null

    private var bagIcon: LibxImageView? = null

    private var redPointView: LibxImageView? = null

    private var tabLayout: LibxTabLayout? = null

    private var viewPager: LibxViewPager? = null

    private var enterRoomRideParent: ConstraintLayout? = null

    private var effectAnimContainer: EffectAnimContainer? = null

    private var adapter: StoreTabFragmentAdapter? = null

    private val viewModel by viewModels<StoreActivityViewModel>()

    /**
     * Filled in step with tabs, but a board without a tab still adds a fragment, so the two lists
     * can differ in size.
     */
    private val fragments = arrayListOf<Fragment>()

    private val tabs = mutableListOf<StoreTabBean>()

    companion object {
        fun start(
            context: Context,
            defaultIndex: Int = 0,
            defaultSubIndex: Int = 0,
            defaultTab: String = "",
            defaultSubTab: String = StoreSubTabType.UNKNOWN.type,
            goodsId: Int = -1,
            source: Int = 0,
            isFromMyCoupleNest: Boolean = false,
            receiverUser: CoupleUser? = null,
            isFromIntimacyGrowTips: Boolean = false
        ) {
            // Extra keys must match readIntentExtras exactly; note "goods_ID" and
            // "FromIntimacyGrowTips" differ from the parameter names.
            context.startActivity(Intent(context, StoreActivity::class.java).apply {
                putExtra("defaultIndex", defaultIndex)
                putExtra("defaultSubIndex", defaultSubIndex)
                putExtra("defaultTab", defaultTab)
                putExtra("defaultSubTab", defaultSubTab)
                putExtra("goods_ID", goodsId)
                putExtra("source", source)
                putExtra("isFromMyCoupleNest", isFromMyCoupleNest)
                putExtra("receiverUser", receiverUser)
                putExtra("FromIntimacyGrowTips", isFromIntimacyGrowTips)
            })
        }
    }

    private fun initViews() {
        window?.setBackgroundDrawableResource(R.color.blackLowA)
        bagParentView = getViewBinding().storeIvBagParent
        bagIcon = getViewBinding().storeIvBag
        redPointView = getViewBinding().redPoint
        tabLayout = getViewBinding().storeTabLayout
        viewPager = getViewBinding().storeViewpager
        enterRoomRideParent = getViewBinding().enterRoomRideParent
        effectAnimContainer = getViewBinding().enterRoomRideEffectAnimView

        // The loading view stays up until getLoadFinishedFlow emits true.
        showLoading(true)
    }

    private fun readIntentExtras() {
        defaultIndex = intent.getIntExtra("defaultIndex", 0)
        defaultSubIndex = intent.getIntExtra("defaultSubIndex", 0)
        defaultTab = intent.getStringExtra("defaultTab").orEmpty()
        // orEmpty turns a missing extra into an empty string, not the StoreSubTabType.UNKNOWN.type
        // default that start uses.
        defaultSubTab = intent.getStringExtra("defaultSubTab").orEmpty()
        goodsId = intent.getIntExtra("goods_ID", -1)
        source = intent.getIntExtra("source", 0)
        isFromMyCoupleNest = intent.getBooleanExtra("isFromMyCoupleNest", false)
        // The safe cast leaves receiverUser null when the extra is absent or not a CoupleUser.
        receiverUser = intent.getSerializableExtra("receiverUser") as? CoupleUser?
        isFromIntimacyGrowTips = intent.getBooleanExtra("FromIntimacyGrowTips", false)
    }

    private fun requestStoreData() {
        // This is the first load; fetchStoreData passes true instead for refreshes.
        viewModel.loadStore(false)
    }

    private fun bindClickListeners() {
        // The bag screen receives the same couple context this activity was started with.
        bagParentView?.setOnClickFunction {
            BagActivity.start(
                context = this,
                source = 1045,
                isFromMyCoupleNest = isFromMyCoupleNest,
                receiverUser = receiverUser,
                isFromIntimacyGrowTips = isFromIntimacyGrowTips
            )
        }

        enterRoomRideParent?.setOnClickFunction {
            // Tapping the overlay ends a ride preview early with the same queue-clear, stop and
            // clear sequence that onStoreEnterRoomRideEvent runs before a new play.
            effectAnimContainer?.clearQueue()
            effectAnimContainer?.stop(true)
            effectAnimContainer?.clearAnimation()
            it.visibility = View.GONE
        }
    }

    private fun observeStoreData() {
        // The three child coroutines collect concurrently inside lifecycleScope, so they end when
        // the activity is destroyed.
        lifecycleScope.launch {
            launch {
                // This path appends to tabs and fragments without clearing them, then creates the
                // adapter through setupTabsAndViewPager.
                viewModel.getStoreFlow().collect { storeStoreResultBean ->
                    if (!storeStoreResultBean.boards.isNullOrEmpty()) {
                        storeStoreResultBean.boards?.forEach {
                            it.tab?.let { tab -> tabs.add(tab) }
                            // Each board becomes one fragment keyed by its tab; three boards with
                            // tabs give three tabs, three fragments and tab ids 0, 1 and 2.
                            val fragment = StoreDressUpFragment(
                                defaultSubIndex,
                                it.tab?.key,
                                defaultSubTab,
                                goodsId,
                                isFromMyCoupleNest,
                                receiverUser,
                                isFromIntimacyGrowTips,
                                source = source
                            )
                            fragment.setStoreBoards(it.board)
                            fragments.add(fragment)
                        }
                        setupTabsAndViewPager()
                    }
                }
            }

            launch {
                // This path reuses the existing adapter through refreshTabs rather than creating a
                // new one.
                viewModel.getRefreshStoreFlow().collect { storeStoreResultBean ->
                    if (!storeStoreResultBean.boards.isNullOrEmpty()) {
                        // The lists are cleared so that after the rebuild they hold only the
                        // boards from this emission.
                        tabs.clear()
                        fragments.clear()
                        storeStoreResultBean.boards?.forEach {
                            it.tab?.let { tab -> tabs.add(tab) }
                            val fragment = StoreDressUpFragment(
                                defaultSubIndex,
                                it.tab?.key,
                                pendingTab,
                                goodsId,
                                isFromMyCoupleNest,
                                receiverUser,
                                isFromIntimacyGrowTips,
                                source = source
                            )
                            fragment.setStoreBoards(it.board)
                            fragments.add(fragment)
                        }
                        refreshTabs()
                    }
                }
            }

            launch {
                viewModel.getLoadFinishedFlow().collect {
                    // False emissions are ignored, so loading is only ever hidden here, never
                    // shown again.
                    if (it) showLoading(false)
                }
            }
        }
    }

    /**
     * Recolours the old and new tab titles and stores newID as defaultIndex, so a later refresh
     * reselects the tab the user last chose.
     */
    private val tabChangeListener = object : LibxTabLayout.OnTabSelectedListener {
        @RequiresApi(Build.VERSION_CODES.O)
        override fun onTabSelected(view: View, newID: Int, oldID: Int) {
            (tabLayout?.getTabAt(oldID) as? FrameLayout)?.let {
                it.findViewById<LibxTextView>(R.id.tabTitle).applyUnselectedStyle()
            }
            (tabLayout?.getTabAt(newID) as? FrameLayout)?.let {
                it.findViewById<LibxTextView>(R.id.tabTitle).applySelectedStyle()
            }
            defaultIndex = newID
        }

        override fun onTabReselected(view: View, position: Int) {
        }
    }

    private fun updateRedPoint(data: List<NewPropNotifyBean>) {
        // The red point shows while any new-prop notice is stored; before the content is built
        // (the first onResume) there is none to update.
        if (data.isEmpty()) {
            redPointView?.visibility = View.GONE
        } else {
            redPointView?.visibility = View.VISIBLE
        }
    }

    private fun fetchStoreData() {
        // When offline the refresh is dropped, but the TabSelection handler has already updated
        // defaultIndex and pendingTab.
        if (!isConnected()) {
            return
        }
        viewModel.loadStore(true)
    }

    private fun reportPageView() {
        AppEventReporter.reportTradeMallEnter(source)
    }

    /**
     * Configures the strip with one entry per tab id and attaches it to tabLayout. It returns the
     * same list so the caller can hand it straight to the adapter.
     */
    private fun buildTabs(
        tabLayout: LibxTabLayout,
        tabs: List<StoreTabBean>,
        listener: LibxTabLayout.OnTabSelectedListener?
    ): List<StoreTabBean> {
        // Tab ids must be set before this call; both callers number them 0 to n-1 first.
        val tabIds = tabs.map { it.tabId }.toIntArray()
        TabLayoutConfigurator(true, *tabIds).apply {
            setSpaceScale(1F, true)
            setFillWidth(true)
            listener?.let { setOnTabSelectedListener(it) }
            attachTo(tabLayout)
        }
        return tabs
    }


    fun setupTabsAndViewPager() {
        // With zero or one board the strip is hidden, the same rule refreshTabs writes as size <
        // 2.
        if (tabs.size in 0..1) {
            tabLayout?.visibility = View.GONE
        } else {
            tabLayout?.visibility = View.VISIBLE
        }

        tabs.forEachIndexed { index, tab -> tab.tabId = index }

        val adapter = StoreTabFragmentAdapter(
            fm = supportFragmentManager,
            fragmentList = fragments,
            tabs = tabLayout?.let { buildTabs(it, tabs, tabChangeListener) } ?: tabs
        ).also { this.adapter = it }

        viewPager?.setAdapter(adapter)

        tabLayout?.setupWithViewPager(viewPager)

        // The last tab whose key equals defaultTab wins. If defaultTab is "b" and it matches
        // tabs[2], defaultIndex becomes 2; with no match, the intent's index is kept.
        if (defaultTab.isNotEmpty()) {
            tabs.forEachIndexed { index, tab ->
                if (defaultTab == tab.key) {
                    defaultIndex = index
                }
            }
        }
        // Selection is applied only after the adapter is set and the strip is linked to the pager.
        tabLayout?.setSelectedTab(defaultIndex)
    }

    fun refreshTabs() {
        if (tabs.size < 2) {
            tabLayout?.visibility = View.GONE
        } else {
            tabLayout?.visibility = View.VISIBLE
        }

        tabs.forEachIndexed { index, tab ->
            tab.tabId = index
        }

        // The strip is rebuilt for the new tab list before the fragments are swapped into the same
        // adapter.
        adapter?.setTabs(tabLayout?.let { buildTabs(it, tabs, tabChangeListener) } ?: tabs)
        adapter?.replaceFragments(fragments)

        tabLayout?.setSelectedTab(defaultIndex)
        (tabLayout?.getTabAt(defaultIndex) as? FrameLayout)?.let {
            it.findViewById<LibxTextView>(R.id.tabTitle).applySelectedStyle()
        }
    }

    private fun resetDefaultGoodsId() {
        // Only fragments built after this call receive -1; fragments that already exist keep the
        // id they were given.
        goodsId = -1
    }

    override fun onDestroy() {
        super.onDestroy()
        effectAnimContainer?.stop(true)
    }

    @Subscribe
    fun onRefreshStoreActivityEvent(refreshStoreActivityEvent: TabSelection) {
        // Maps the event's tab key to a position; if nothing matches, the previous defaultIndex
        // stays in use.
        tabs.forEachIndexed { index, tab ->
            if (refreshStoreActivityEvent.tab == tab.key) {
                defaultIndex = index
            }
        }
        pendingTab = refreshStoreActivityEvent.subTab
        fetchStoreData()
    }

    override fun onResume() {
        super.onResume()
        // The stored new-prop list is read on every resume, so changes made while another screen
        // was on top show on return.
        updateRedPoint(GalvavikBizMkv.propRedTips)

        effectAnimContainer?.let {
            val params = it.layoutParams
            // The effect container is resized to the full screen height; its layoutParams are only
            // reassigned when the height actually differs.
            if (params.height != ResourceUtils.getScreenHeight()) {
                params.height = ResourceUtils.getScreenHeight()
                it.layoutParams = params
            }
        }
    }

    @Subscribe
    fun onShowLoveJumpSingleChatEvent(showLoveJumpSingleChatEvent: ShowLoveEvent) {
        // Opens a single chat using the event's source, uid, model and entry flag, then closes the
        // store.
        SingleChatActivity.start(
            this,
            showLoveJumpSingleChatEvent.source,
            BaseUserInfo(showLoveJumpSingleChatEvent.uid),
            coupleShowLoveModel = showLoveJumpSingleChatEvent.model,
            isFromEnter = showLoveJumpSingleChatEvent.fromEnter

        )
        finish()
    }

    @Subscribe
    fun onStoreEnterRoomRideEvent(storeEnterRoomRideEvent: EffectUrlHolder) {
        // Any running or queued ride effect is cleared before the overlay is shown and a new one
        // plays muted; the end callback hides the overlay again.
        effectAnimContainer?.clearQueue()
        effectAnimContainer?.stop(true)
        effectAnimContainer?.clearAnimation()
        enterRoomRideParent?.visibility = View.VISIBLE
        val bean = EffectPlayBean(
            effect = storeEnterRoomRideEvent.effectUrl,
        )
        effectAnimContainer?.setMuted(true)
        effectAnimContainer?.playWithEndCallback(bean, object : PlayEndCallback {
            override fun onEnd() {
                enterRoomRideParent?.visibility = View.GONE
            }
        })
    }

    @Subscribe
    fun onStoreResetDefaultGoodsIdEvent(storeResetDefaultGoodsIdEvent: ResetDefaultGoodsIdEvent) {
        resetDefaultGoodsId()
    }

    /**
     * Views are bound first because the later steps use them. Extras are read before the
     * collectors start, since fragments built on emission use those values, and the collectors are
     * running before the first request is made.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivityStoreBinding, savedInstanceState: Bundle?) {
        initViews()
        readIntentExtras()
        observeStoreData()
        bindClickListeners()

        requestStoreData()
        reportPageView()
    }

    /**
     * Selected and unselected tab titles differ only in text colour.
     */
    private fun LibxTextView.applySelectedStyle() {
        ViewStyler.setTextColor(this, ResourceUtils.getColor(R.color.yellowUpperB))
    }

    private fun LibxTextView.applyUnselectedStyle() {
        ViewStyler.setTextColor(this, ResourceUtils.getColor(R.color.yellowLowerY))
    }
}
