/*
 * Hosts the gift panel. A host configures it through chained setters, then onViewBindingCreated
 * wires the balance, recharge and pack entries, and onPanelShow asks the GiftContext for gift
 * groups and refreshes wealth and balance. bindGiftTabs turns the groups into one GiftTypeFragment
 * per tab on its first call and afterwards only re-syncs selection. Gift taps come back through
 * handleGiftClick, so selectedGift, giftCount and selectedTabType together decide what sendGift
 * sends, either to sendListener or to GiftRepository. A reply updates the cached wallet balance
 * or, on failure, opens a recharge confirm dialog.
 */
package com.galvavik.android.main.gift

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.Subscribe
import app.event.callback.TriValueCallback
import app.event.callback.ValueCallback
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.sys.EventBusProxy
import com.base.sys.utils.postSafely
import com.base.sys.utils.setOnClickEach
import com.base.widget.activity.BaseActivity
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.releasePag
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.charmandwealthlevel.model.WealthLevelModel
import com.galvavik.android.databinding.GalvavikFragmentGiftPanelBinding
import com.galvavik.android.main.gift.model.GiftBanner
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.gift.model.SendGiftResult
import com.galvavik.android.main.gift.model.GiftDataBean
import com.galvavik.android.main.gift.ui.GiftCountPopup
import com.galvavik.android.main.gift.ui.GiftTypeFragment
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.model.ExchangeCoinsSuccessEvent
import com.galvavik.android.setting.model.Language
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.CoinFormatter
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.LibxTabLayout.TabAdapter
import com.widget.viewpager.tablayout.TabLayoutConfigurator
import com.galvavik.android.main.gift.context.GiftContext
import com.galvavik.android.main.gift.context.GiftContextImpl
import app.gift.event.GiftNewRedEvent
import app.gift.event.GiftRingEvent
import app.gift.GiftCountListener
import listener.GiftActionListener
import app.gift.GiftSelectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.levels.CharmWealthLevelApi
import libx.android.common.CommonLog
import org.libpag.PAGFile
import adapter.BaseFragmentPagerAdapter
import app.settings.AppCommonSp
import app.settings.DeviceMkv
import java.lang.ref.WeakReference
import com.base.widget.dialog.BaseCenterDialogFragment

/**
 * isBack makes sendGift use send type 1 whatever tab is selected.
 */
class GiftPanelFragment(private val isBack: Boolean = false)
    : BaseViewBindingFragment<GalvavikFragmentGiftPanelBinding>() {

    /**
     * Gets the tab, gift and count in place of a network send when customSend is set;
     * handleSendGiftResult also calls it after a successful send.
     */
    internal var sendListener: GiftCountListener? = null
    /**
     * Gift to preselect on the first bind; a value of 0 or less leaves selection to the tab
     * defaults.
     */
    private var targetGiftId: Int = 0
    /**
     * Tab searched first for targetGiftId, and the tab selected when the gift is found there.
     */
    private var targetGiftType: Int = 0
    private var panelListener: GiftSelectListener? = null
    private var toUID: Long = 0
    /**
     * The gift that sendGift sends; it is assigned through setSelectedGift so the count UI and
     * onSelectGiftChange follow every change.
     */
    private var selectedGift: GiftBean? = null
    /**
     * tabType of the shown tab, set by the tab listener; it picks the send type and the confirm
     * dialog source.
     */
    internal var selectedTabType = 0
    private var customSend = false
    private var headerView: View? = null
    /**
     * Told true when a count popup opens and false when it closes, through animateArrow.
     */
    private var popAction: ValueCallback<Boolean>? = null
    private var sendDelete: TriValueCallback<GiftBean?, Int, Runnable>? = null
    private var onSelectGiftChange: ValueCallback<GiftBean>? = null
    /**
     * Set when the target gift turns up in its own tab; bindGiftTabs then selects that tab instead
     * of tab 0.
     */
    private var targetGiftFound: Boolean = false
    private val isArabic: Boolean = AppCommonSp.isArabicLanguage()
    /**
     * Passed to reports and recharge screens, and mapped by resolveEnterCode and
     * resolveSourceCode.
     */
    internal var enterSource: Int = 1001
    /**
     * Set by setGiftContext or, failing that, by onViewBindingCreated; calling onPanelShow before
     * either throws UninitializedPropertyAccessException.
     */
    internal lateinit var giftContext: GiftContext
    private var loadedGifts: List<GiftDataBean>? = null
    /**
     * Number of the selected gift to send; every new selection resets it to 1.
     */
    internal var giftCount = 1

    /**
     * Rebuilt in the order of the gift groups, so a tab's index here is also its index into the
     * gift list.
     */
    private val tabs = ArrayList<GiftPanelTab>()
    /**
     * The same instance is added in onViewBindingCreated and removed in onDestroyView.
     */
    private val callback: GiftActionListener = object : GiftActionListener {}

    /**
     * Pairs each page fragment with its tab entry; tab IDs are gift tabTypes, not positions.
     */
    private inner class GiftPanelPagerAdapter : BaseFragmentPagerAdapter, TabAdapter {
        val fragments:ArrayList<Fragment>
        private val tabIds:List<GiftPanelTab>
        /**
         * The weak reference must still hold the manager at construction; a cleared one throws
         * NullPointerException.
         */
        constructor(wmFragmentManager: WeakReference<FragmentManager>, fragments: ArrayList<Fragment>,tabIds: List<GiftPanelTab>) :  super(wmFragmentManager.get()!!,  fragments) {
            this.fragments = fragments
            this.tabIds = tabIds
        }

        /**
         * Tab 0 never shows a badge. Tab 3 shows one only while DeviceMkv.isGiftRingRed() is false
         * and otherwise leaves the badge as laid out. Other tabs follow their red flag.
         */
        override fun bindTab(tabView: View, tabIndex: Int) {
            val t = tabIds[tabIndex]
            tabView.findViewById<TextView>(ResourceIds.tabText).text = t.text
            if(t.id == 0) {
                tabView.findViewById<View>(ResourceIds.tabBadge).visibility = View.GONE
            } else {
                if(tabIds[tabIndex].id == 3) {
                    if(!DeviceMkv.isGiftRingRed()) {
                        tabView.findViewById<View>(ResourceIds.tabBadge).visibility = View.VISIBLE
                    }
                } else {
                    tabView.findViewById<View>(ResourceIds.tabBadge).visibility = if (tabIds[tabIndex].red) View.VISIBLE else View.GONE
                }
            }
        }

        override fun getTabId(index: Int): Int {
            return tabIds[index].id
        }
    }

    /**
     * Handles a tap from any tab page. The click is reported even for the gift already selected; a
     * different gift then replaces the old one, gets count 1 and its banner, and is passed to the
     * select listener.
     */
    private fun handleGiftClick(it: GiftBean) {
        reportGiftSelected(it, true)

        // pick gift
        if (selectedGift?.id == it.id) {
            return
        } else {
            // The old gift's flag is cleared so only the new one shows as selected.
            selectedGift?.selected = false
        }
        setSelectedGift(it)

        // reset count
        setGiftCount(1)

        updateBanner(it.banner, it)
        panelListener?.onGiftSelected(it)
    }

    /**
     * Multi-limited gifts get the locked count UI, others the normal one; onSelectGiftChange is
     * told afterwards.
     */
    private fun setSelectedGift(gift: GiftBean) {
        selectedGift = gift
        if (gift.multiLimit()) {
            showMultiLimitUi()
        } else {
            showSingleLimitUi()
        }
        onSelectGiftChange?.call(gift)
    }

    /**
     * The popup lists the batch counts of the gift group at the pager's current page, which
     * matches because pages follow group order. A pick goes to setGiftCount, and dismissal turns
     * the arrow back.
     */
    private fun showBatchSendDialog(context: Context, dataList: List<GiftDataBean>, vb: GalvavikFragmentGiftPanelBinding, v: View) {
        val orientationDialog = GiftCountPopup(
            context, dataList[vb.idViewPager.currentItem].batchSendCountList, giftCount, { _ ->
                animateArrow(false)
            }
        ) { count ->
            setGiftCount(count)
        }
        orientationDialog.showAt(vb.llSend)
        animateArrow(true)
    }

    /**
     * Same popup as showBatchSendDialog, opened from the count label and also anchored at llSend.
     */
    private fun showBatchCountDialog(context: Context, dataList: List<GiftDataBean>, vb: GalvavikFragmentGiftPanelBinding, v: View) {
        val orientationDialog = GiftCountPopup(
            context, dataList[vb.idViewPager.currentItem].batchSendCountList, giftCount, { _ ->
                animateArrow(false)
            }
        ) { count -> setGiftCount(count) }
        orientationDialog.showAt(vb.llSend)
        animateArrow(true)
    }

    /**
     * Keeps the field and the count label in step; the label is skipped while no binding exists.
     */
    private fun setGiftCount(count:Int) {
        giftCount = count
        binding()?.tvCount?.text = "$giftCount"
    }

    /**
     * Recolours the bar's fill, found as layer 1 of the progress LayerDrawable, which is a
     * ScaleDrawable wrapping a GradientDrawable.
     */
    private fun updateWealthBar(data: WealthLevelModel?) {
        val progressColor = try {
            val layer = binding()?.progressBar?.progressDrawable as? LayerDrawable
            val scale = layer?.getDrawable(1) as? ScaleDrawable
            // If any of these is missing or of another type, the function returns and the bar
            // keeps its colours.
            scale?.drawable as? GradientDrawable ?: return
        } catch (ex: Throwable) {
            CommonLog.e("safeThrowable", ex)
            return
        }
        try {
            // Both gradient stops get the same colour, giving a flat fill; a colour that fails to
            // parse is logged and changes nothing.
            progressColor.setColors(
                intArrayOf(
                    Color.parseColor(data?.percentColor ?: ""),
                    Color.parseColor(data?.percentColor ?: "")
                )
            )
        } catch (ex: Throwable) {
            CommonLog.e("safeThrowable", ex)
        }
    }

    /**
     * Configures the strip with the tab IDs in list order and returns the same list for the
     * adapter.
     */
    private fun setupTabLayout(tabLayout: LibxTabLayout, tabIds: List<GiftPanelTab>, tabSelListener: LibxTabLayout.OnTabSelectedListener?): List<GiftPanelTab> {
        val layoutConfigurator = TabLayoutConfigurator(true, *tabIds.map { i -> i.id }.toIntArray())
        layoutConfigurator.setSpaceScale(1f, true)
        layoutConfigurator.setFillWidth(true)
        if(tabSelListener != null)
            layoutConfigurator.setOnTabSelectedListener(tabSelListener)
        layoutConfigurator.attachTo(tabLayout)
        return tabIds
    }

    private fun setupTabWithPager(vb: GalvavikFragmentGiftPanelBinding) {
        vb.idTabLayout.setupWithViewPager(vb.idViewPager)
    }

    /**
     * With ignoreSelect false, a click is reported only when giftBean is not already selected; for
     * example, preselecting the current gift again sends nothing.
     */
    private fun reportGiftSelected(giftBean: GiftBean, ignoreSelect:Boolean) {
        if (ignoreSelect || selectedGift?.id != giftBean.id) {
            AppEventReporter.reportGiftIconClick(selectedTabType, enterSource, giftBean.id)
        }
    }

    /**
     * bindGiftTabs may run twice here: once with what requestGifts returns directly, and again on
     * the main thread from its callback. Once the pager is bound, the second call only refreshes
     * the selection.
     */
    fun onPanelShow() {
        bindGiftTabs(giftContext.requestGifts(resolveSourceCode(), toUID) {
            showPanelGifts(it)
        })

        // update wealth data
        refreshWealth()

        // The cached balance shows at once. After getWalletBalance returns, it is shown again
        // through lifecycleScope, which runs on the main thread.
        updateBalanceView(GalvavikBizMkv.walletBalance)
        PayApiService.getWalletBalance {
            AppLog.info("onResume(), balance: ${GalvavikBizMkv.walletBalance}")
            lifecycleScope.launch {
                updateBalanceView(GalvavikBizMkv.walletBalance)
            }
        }
    }

    /**
     * bindGiftTabs touches views, so the answer is bound on Dispatchers.Main.
     */
    private fun showPanelGifts(it: List<GiftDataBean>) {
        // Kept for the view: the binding is built off the main thread and may come after the answer.
        loadedGifts = it
        lifecycleScope.launch(Dispatchers.Main){
            bindGiftTabs(it)
        }
    }

    /**
     * Configuration setters: each stores its value and returns this so calls can be chained.
     */
    fun setPopAction(it: ValueCallback<Boolean>):GiftPanelFragment  {
        this.popAction = it
        return this
    }

    /**
     * Must run before the view is created to replace the GiftContextImpl default.
     */
    fun setGiftContext(giftContext: GiftContext): GiftPanelFragment {
        this.giftContext = giftContext
        return this
    }

    fun setCustomSend(customSend: Boolean): GiftPanelFragment {
        this.customSend = customSend
        return this
    }

    fun setEnterSource(enterSource: Int): GiftPanelFragment {
        this.enterSource = enterSource
        return this
    }

    /**
     * Sets both values read by sendGift and the gift request in one call.
     */
    fun setEnterSourceAndTarget(enterSource: Int, toUID: Long): GiftPanelFragment {
        this.enterSource = enterSource
        this.toUID = toUID
        return this
    }

    fun setHeaderView(headerView: View): GiftPanelFragment {
        this.headerView = headerView
        return this
    }

    fun setGiftSelectListener(listener: GiftSelectListener): GiftPanelFragment {
        this.panelListener = listener
        return this
    }

    fun setSendListener(listener: GiftCountListener): GiftPanelFragment {
        this.sendListener = listener
        return this
    }

    fun setOnSelectGiftChange(onSelectGiftChange: ValueCallback<GiftBean>): GiftPanelFragment {
        this.onSelectGiftChange = onSelectGiftChange
        return this
    }

    /**
     * When set, onSendClick hands every send to this callback.
     */
    fun setSendDelete(sendDelete: TriValueCallback<GiftBean?, Int, Runnable>): GiftPanelFragment {
        this.sendDelete = sendDelete
        return this
    }

    /**
     * Read only by the first bindGiftTabs, before the pager has an adapter.
     */
    fun setTargetGift(targetGiftId: Int, targetGiftType: Int): GiftPanelFragment {
        this.targetGiftId = targetGiftId
        this.targetGiftType = targetGiftType
        return this
    }

    /**
     * A null argument keeps the previous target.
     */
    fun setToUID(toUID: Long?): GiftPanelFragment {
        if (toUID != null) {
            this.toUID = toUID
        }
        return this
    }

    /**
     * Sets up the context and action listener, header, balance, click handlers and pack entries;
     * gifts that are already loaded are bound last, once every view is wired.
     */
    override fun onViewBindingCreated(vb: GalvavikFragmentGiftPanelBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        if(!::giftContext.isInitialized) {
            giftContext = GiftContextImpl()
        }
        AppLog.info("GiftPanelFragment: onViewBindingCreated")
        giftContext.addActionListener(callback)

        // Starts the banner marquee after 1000 ms.
        scheduleMarquee(1000)
        headerView?.also{
            (it.parent as? ViewGroup)?.removeView(it)
            // The header view is first detached from any old parent, since Android refuses to add
            // a view that still has a parent; it is added only to an empty container.
            if(vb.flPanelHeader.childCount <= 0)
                vb.flPanelHeader.addView(it)
        }
        if (isArabic) {
            // Mirrors the coin icon horizontally for Arabic.
            vb.ivCoin.scaleX = -1f
        }
        // Without a context, none of these click handlers is set and the balance is not drawn
        // here.
        context?.also { ctx ->
            setupTabWithPager(vb)

            updateBalanceView(GalvavikBizMkv.walletBalance)
            vb.ivArrowRight.setOnClickFunction { onArrowRightRechargeClick(ctx, it) }
            vb.tvCharge.setOnClickFunction { onChargeClick(ctx, it) }
            vb.tvBalance.setOnClickFunction { onBalanceClick(ctx, it) }
            vb.llFirstRecharge.setOnClickFunction { onFirstRechargeClick(ctx, it) }
            vb.tvSend.setOnClickFunction { onSendClick(it) }
        }

        // reset count
        setGiftCount(1)

        vb.tvFirstPackageEnter.visibility = if(GalvavikBizMkv.canBuyPayPack) View.VISIBLE else View.GONE
        // Entry width is 74 dp for Turkish and 86 dp otherwise.
        vb.tvFirstPackageEnter.layoutParams.apply {
            if(AppCommonSp.isTurkish()) {
                this.width = ResourceUtils.dpToPx(74f)
            } else if(AppCommonSp.isArabicLanguage()) {
                this.width = ResourceUtils.dpToPx(86f)
            } else {
                this.width = ResourceUtils.dpToPx(86f)
            }
        }
        // The PAG file is read from assets on Dispatchers.Default and applied on the main thread;
        // the scope belongs to the view's lifecycle and is cancelled with it.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val pagFile = PAGFile.Load(context?.assets, getFirstPackageAssetName())
            withContext(Dispatchers.Main) {
                applyFirstPackagePag(vb, pagFile)
            }
        }

        // Computed once here, so a later setEnterSource leaves these two pack entries on the old
        // code.
        val enterCode = resolveEnterCode()
        vb.tvFirstPackageEnter.setOnClickFunction { onFirstPackageClick(enterCode, it) }

        // Shown only when both daily pack flags are true.
        vb.ivDailyPackageEnter.visibility = if(GalvavikBizMkv.canBuyDailyPack && GalvavikBizMkv.canShowDailyPack) View.VISIBLE else View.GONE
        vb.ivDailyPackageEnter.setImageResource(resolveDailyPackageIcon())
        vb.ivDailyPackageEnter.setOnClickFunction { onDailyPackageEnterClick(enterCode, it) }
        // Binds gifts that arrived before this binding existed.
        loadedGifts?.let { bindGiftTabs(it) }
    }

    /**
     * Sends giftCount of selectedGift. With no selection nothing happens, and a gift whose
     * download is not FINISH only shows a toast.
     */
    fun sendGift() {
        selectedGift?.also {
            if (it.state != DownloadState.FINISH) {
                ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.downloadUnfinishedToast))
            } else {
                // customSend hands the send to sendListener and skips both reporting and the
                // network call.
                if(customSend) {
                    sendListener?.onGiftCountChanged(selectedTabType, it, giftCount)
                } else {
                    val toUids = arrayListOf(toUID)

                    // report gift send click
                    AppEventReporter.reportSendGiftClick(toUids, false, it.giftType?:0, "", giftCount, it.id, enterSource, it.price, 3)

                    // send gift
                    val type = if (isBack) 1 else selectedTabType.mapTabTypeToCode()
                    // type is 1 when isBack; otherwise it is mapped from the tab, so tab 1 sends
                    // 2, tab 2 sends 3 and any other tab sends 0. The reply goes to onGiftSent.
                    GiftRepository.sendGift2(
                        enterSource, it.id, giftCount, toUID, type, selectedTabType
                    ) { dto ->
                        onGiftSent(type, it, dto)
                    }
                }
            }
        }
    }

    /**
     * Clears the header so it can be re-added at the next view creation, detaches the action
     * listener and releases the PAG player before super tears the view down.
     */
    override fun onDestroyView() {
        binding()?.also {
            it.flPanelHeader.removeAllViews()
        }
        giftContext.removeActionListener(callback)
        giftContext.flushRemovedGifts()
        binding()?.tvFirstPackageEnter?.also { it.releasePag() }
        super.onDestroyView()

        // update the new-gift red dot
        val red = giftContext.hasRedGifts()
        // hasRedGifts is read after flushRemovedGifts, and its result is broadcast as
        // GiftNewRedEvent.
        EventBusProxy.post(GiftNewRedEvent(red))
    }

    /**
     * EventBus handler: after a coin exchange, the balance is fetched again and shown on the main
     * thread.
     */
    @Subscribe
    fun onExchangeCoinsSuccessEvent(e: ExchangeCoinsSuccessEvent) {
        PayApiService.getWalletBalance {
            AppLog.info("onResume(), balance: ${GalvavikBizMkv.walletBalance}")
            lifecycleScope.launch() {
                updateBalanceView(GalvavikBizMkv.walletBalance)
            }
        }
    }

    /**
     * Does nothing without a binding. With an unset adapter and a non-empty list, it builds tabs,
     * pages and the initial selection; once the adapter exists, it only refreshes badges and page
     * selection.
     */
    fun bindGiftTabs(gifts: List<GiftDataBean>) {
        val vb = binding() ?: return
        // tabs still holds the previous build, so on the first bind this does nothing.
        updateTabBadges()

        // if view pager has been binding, just update selection of every tab-fragment
        if (vb.idViewPager.adapter != null) {
            (vb.idViewPager.adapter as? GiftPanelPagerAdapter)?.apply {
                // Each page is told the selected gift id; the new gifts list is not applied to
                // existing pages.
                fragments.forEach {
                    (it as? GiftTypeFragment)?.selectGift(selectedGift?.id)
                }
            }
        }
        else if (gifts.isNotEmpty()) {
            // Target search: every gift with targetGiftId in the group of targetGiftType is
            // selected in turn, so with duplicates the last one stays selected.
            if (targetGiftId > 0) try {
                gifts.indices.forEach { i ->
                    if (gifts[i].tabType == targetGiftType) {
                        gifts[i].list?.forEach { g ->
                            if (g.id == targetGiftId) {
                                targetGiftFound = true
                                g.selected = true
                                reportGiftSelected(g, false)

                                // save gift
                                setSelectedGift(g)

                                // update banner
                                updateBanner(g.banner, g)
                            }
                        }
                    }
                }

                // Fallback when the target is not in its tab: tab 0 is searched, and if the target
                // is still absent, tab 0's first gift is selected.
                if (!targetGiftFound) {
                    gifts.forEach { s ->
                        if (s.tabType == 0) {
                            var found = false
                            s.list?.forEach {
                                if (it.id == targetGiftId) {
                                    it.selected = true
                                    reportGiftSelected(it, false)

                                    setSelectedGift(it)

                                    updateBanner(it.banner, it)
                                    found = true
                                }
                            }

                            if (!found) {
                                // An empty list throws here; the catch below logs it and the panel
                                // is built without a selection.
                                s.list?.get(0)?.also {
                                    it.selected = true
                                    reportGiftSelected(it, false)

                                    setSelectedGift(it)

                                    updateBanner(it.banner, it)
                                }
                            }
                        }
                    }
                }
            }
            catch (ex: Throwable) {
                CommonLog.e("safeThrowable", ex)
            }
            // One GiftTypeFragment is made per group, in group order, each with a matching tab
            // entry; taps on any page route to handleGiftClick.
            val fragmentList = ArrayList<Fragment>()
            tabs.clear()
            gifts.forEach { d ->
                tabs.add(GiftPanelTab(d.tabType, d.tabName, d.red))
                val f = GiftTypeFragment().setup(giftContext, resolveSourceCode(), d.tabName, d.tabType)
                    .setOnGiftSelectListener { handleGiftClick(it)}
                fragmentList.add(f)
            }

            // With a single tab, the strip is hidden.
            if(tabs.size < 2) {
                vb.idTabLayout.visibility = View.GONE
            }

            try {
                // Holds the first group's tab until the listener reports a selection.
                selectedTabType = gifts.first().tabType
            }
            catch (ex: Throwable) {
                CommonLog.e("safeThrowable", ex)
            }
            val listener = object : LibxTabLayout.OnTabSelectedListener {
                // On each tab change, this recolours the old and new tab text, selects the new
                // tab's first gift when no target was given, preloads, clears the ring badge for
                // tab 3, reports the tab, and then rechecks whether send is clickable.
                override fun onTabSelected(tabView: View, newID: Int, oldID: Int) {
                    AppLog.info("GiftPanelFragment, oldID:$oldID,newID:$newID")
                    selectedTabType = newID

                    // update text color of tabs
                    vb.idTabLayout.getTabAt(oldID)?.also { setUnselectedTabText(it.findViewById(ResourceIds.tabText)) }
                    setSelectedTabText(tabView.findViewById<TextView>(ResourceIds.tabText))

                    // update selection of gift
                    val selectedTabIndex = tabs.indexOfFirst { it.id == newID }
                    AppLog.info("GiftPanelFragment, index:$selectedTabIndex, targetGiftId:$targetGiftId")
                    // newID is a tabType, and its position in tabs is also its index in gifts; an
                    // unknown id gives -1 and skips selection.
                    if (selectedTabIndex >= 0) try {
                        // With a target set, switching tabs keeps the current selection.
                        if(targetGiftId <= 0) {
                            // select the first gift of the newly selected tab
                            gifts[selectedTabIndex].list?.get(0)?.also {
                                // An empty group throws at get(0); the exception is logged and
                                // selection stays unchanged.
                                it.selected = true
                                reportGiftSelected(it, false)

                                setSelectedGift(it)
                                setGiftCount(1)

                                updateBanner(it.banner, it)
                                // Every page is told the new id so that only this gift shows as
                                // selected.
                                giftContext.markSelected(it.id)

                                fragmentList.forEach { f ->
                                    (f as? GiftTypeFragment)?.updateSelection(it.id)
                                }
                            }
                        }
                    }
                    catch (ex: Throwable) {
                        CommonLog.e("safeThrowable", ex)
                    }

                    // Preloading is posted to run after this callback, using selectedTabType as
                    // set above.
                    postSafely(this) {
                        preloadTabGifts(gifts)
                    }

                    // Visiting tab 3 marks the ring dot as seen on the device and tells listeners
                    // through GiftRingEvent(false).
                    if(newID == 3) {
                        // local save red dot
                        DeviceMkv.markGiftRingRed()

                        // update red dot
                        EventBusProxy.post(GiftRingEvent(false))
                    }

                    AppEventReporter.reportGiftTabShow(newID, enterSource)

                    // Send is enabled at once, then disabled again by the posted check if the tab
                    // has no gifts or was not found.
                    vb.tvSend.isClickable = true
                    postSafely(this) {
                        // if gift list of selectedTab is empty, disable tvSend
                        updateSendClickable(selectedTabIndex, gifts, vb)
                    }
                }

                override fun onTabReselected(tabView: View, index: Int) = Unit
            }

            // Keeps up to 10 pages on either side alive, so tab pages are not rebuilt when
            // switching.
            vb.idViewPager.offscreenPageLimit = 10
            // setupTabLayout attaches the tab listener before the adapter is set, and the tab is
            // chosen only after both exist.
            vb.idViewPager.adapter = GiftPanelPagerAdapter(WeakReference(childFragmentManager), fragmentList, setupTabLayout(vb.idTabLayout, tabs, listener))
            // With a target, its own tab is chosen if it was found there, else tab 0. Without one,
            // the last group flagged isDefaultSelect wins; for example, flags on tabs 1 and 2
            // select 2, and no flag selects 0.
            if (targetGiftId != 0) {
                if(targetGiftFound) {
                    vb.idTabLayout.setSelectedTab(targetGiftType)
                } else {
                    vb.idTabLayout.setSelectedTab(0)
                }
            } else {
                var selectedType = 0
                gifts.forEach {
                    if(it.isDefaultSelect) {
                        selectedType = it.tabType
                    }
                }
                vb.idTabLayout.setSelectedTab(selectedType)
            }

            // Both count controls open the popup over this same gifts list.
            context?.also { ctx ->
                vb.ivArrowPop.setOnClickFunction {
                    showBatchSendDialog(ctx, gifts, vb, it)
                }
                vb.tvCount.setOnClickFunction {
                    showBatchCountDialog(ctx, gifts, vb, it)
                }
            }
        }
    }

    /**
     * Passes at most the first 8 gifts of the selected tab to onGiftSelect; for example, 5 gifts
     * pass all 5 and 20 pass the first 8. An unknown tab does nothing.
     */
    private fun preloadTabGifts(dataList: List<GiftDataBean>) {
        val list = dataList.find { it.tabType == selectedTabType }?.list ?: return
        list.subList(0, 8.coerceAtMost(list.size)).forEach { giftContext.onGiftSelect(selectedTabType, it) }
    }

    /**
     * Only disables; enabling is left to the tab listener.
     */
    private fun updateSendClickable(selectedTabIndex: Int, dataList: List<GiftDataBean>, vb: GalvavikFragmentGiftPanelBinding) {
        // 当前标签页没有礼物
        if(selectedTabIndex < 0 || dataList[selectedTabIndex].list.isNullOrEmpty()) {
            vb.tvSend.isClickable = false
        }
    }

    private fun setSelectedTabText(tv: TextView) {
        tv.setTextColor(ResourceUtils.getColor(StringIds.selectedTabText))
    }

    private fun setUnselectedTabText(tv: TextView) {
        tv.setTextColor(ResourceUtils.getColor(StringIds.unselectedTabText))
    }

    /**
     * A positive balance is shown with the recharge row, and the charge text and first-recharge
     * entry are hidden. A balance of 0 or less hides the balance and shows either the
     * first-recharge entry, when hasFirstPayReward, or the recharge row with the charge text.
     */
    private fun updateBalanceView(balance: Long) {
        if (balance > 0) {
            binding()?.also {
                it.llRecharge.visibility = View.VISIBLE
                it.tvBalance.visibility = View.VISIBLE
                binding()?.tvBalance?.text = CoinFormatter.formatCoins(balance)
                it.tvCharge.visibility = View.GONE
                it.llFirstRecharge.visibility = View.GONE
            }
        } else {
            binding()?.tvBalance?.visibility = View.GONE
            if(GalvavikBizMkv.hasFirstPayReward) {
                binding()?.llRecharge?.visibility = View.GONE
                binding()?.llFirstRecharge?.visibility = View.VISIBLE
            } else {
                binding()?.llRecharge?.visibility = View.VISIBLE
                binding()?.tvCharge?.visibility = View.VISIBLE
                binding()?.llFirstRecharge?.visibility = View.GONE
            }
        }
    }

    /**
     * Under-age users and gifts without a banner get the banner hidden; otherwise it is filled
     * from banner.
     */
    private fun updateBanner(banner: GiftBanner?, bean: GiftBean) {
        if(GalvavikBizMkv.userIsUnderAge) {
            binding()?.clGiftBanner?.visibility = View.GONE
            return
        }

        if (banner == null) {
            binding()?.clGiftBanner?.visibility = View.GONE
        } else {
            binding()?.clGiftBanner?.visibility = View.VISIBLE
            PictureLoader.loadPicture(banner.bgFid, binding()?.ivBg, ImageSourceType.ORIGIN_IMAGE)
            binding()?.ivBg?.post{
                layoutBannerBackground()
            }
            if (!TextUtils.isEmpty(banner.fid)) {
                binding()?.ivCoin?.visibility = View.VISIBLE
                PictureLoader.loadPicture(banner.fid, binding()?.ivCoin)
            } else {
                binding()?.ivCoin?.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(banner.title)) {
                binding()?.tvBannerTitle?.visibility = View.VISIBLE
                binding()?.tvBannerTitle?.text = banner.title
            } else {
                // A missing title or text leaves the view INVISIBLE, keeping its space, while a
                // missing icon uses GONE.
                binding()?.tvBannerTitle?.visibility = View.INVISIBLE
            }
            if (!TextUtils.isEmpty(banner.desc)) {
                binding()?.tvBannerContent?.visibility = View.VISIBLE
                binding()?.tvBannerContent?.text = banner.desc
                // New text restarts the marquee after 1000 ms.
                scheduleMarquee(1000)
            } else {
                binding()?.tvBannerContent?.visibility = View.INVISIBLE
            }
            // The arrow shows only when there is a link, but a tap on the banner dispatches
            // banner.link either way.
            binding()?.ivArrowBanner?.visibility = if (TextUtils.isEmpty(banner.link)) View.GONE else View.VISIBLE
            binding()?.clGiftBanner?.setOnClickFunction {
                LinkDispatcher.dispatch(activity, banner.link, true)
            }
        }
    }

    private fun layoutBannerBackground() {
        // banner background spans the screen width with a 1125:330 aspect ratio
        val layoutParams = binding()?.ivBg?.layoutParams
        layoutParams?.width = ResourceUtils.screenWidth()
        // For example, a screen 1080 px wide gives 1080 * 330 / 1125 = 316 px after integer
        // division.
        layoutParams?.height = ResourceUtils.screenWidth() * 330 / 1125
        binding()?.ivBg?.layoutParams = layoutParams
    }

    /**
     * Tab 1 is skipped; the other tabs get their badge from giftContext.
     */
    private fun updateTabBadges() {
        tabs.forEach {
            if (it.id != 1) updateTabBadge(it.id)
        }
    }

    /**
     * Finds the tab by its tabType and shows its dot when the context reports red gifts there.
     */
    private fun updateTabBadge(tabType: Int) {
        val red = giftContext.hasRedInTab(tabType)
        binding()?.also {
            it.idTabLayout.getTabAt(tabType)?.also {
                val dot = it.findViewById<View>(ResourceIds.id)
                dot?.visibility = if (red) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Failed loads leave the bar unchanged; the payload is cast, so a payload of any other type
     * reaches updateWealthBar as null.
     */
    private fun refreshWealth() {
        CharmWealthLevelApi.loadWealthLevel(true) {
            if(!it.isFailure) {
                lifecycleScope.launch {
                    updateWealthBar(it.data as? WealthLevelModel)
                }
            }
        }
    }

    private fun scheduleMarquee(delay: Long) {
        runDelayed({ startMarquee() }, delay)
    }

    /**
     * A TextView scrolls as a marquee only on a single line while selected, hence these settings.
     */
    private fun startMarquee() {
        binding()?.tvBannerContent?.also {
            it.ellipsize = TextUtils.TruncateAt.MARQUEE
            it.setSingleLine(true)
            it.isSelected = true
            it.isFocusable = true
            it.isFocusableInTouchMode = true
        }
    }

    /**
     * Locked count UI: the plain arrow hides, and the banned count and arrow show a toast when
     * tapped.
     */
    private fun showMultiLimitUi() {
        binding()?.also {
            it.tvCount.setTextColor(ResourceUtils.getColor(StringIds.countDisabledText))
            it.tvCountBan.visibility = View.VISIBLE
            it.ivArrowPop.visibility = View.GONE
            it.ivArrowPopBan.visibility = View.VISIBLE
            setOnClickEach(arrayOf<View>(it.tvCountBan, it.ivArrowPopBan)) {
                ToastUtil.showToastRes(ResourceIds3.multiLimitToast)
            }
        }
    }

    /**
     * Restores the normal count UI; the banned views are hidden, but their click handlers are left
     * set.
     */
    private fun showSingleLimitUi() {
        binding()?.also {
            it.tvCount.setTextColor(ResourceUtils.getColor(StringIds.countNormalText))
            it.tvCountBan.visibility = View.GONE
            it.ivArrowPop.visibility = View.VISIBLE
            it.ivArrowPopBan.visibility = View.GONE
        }
    }

    /**
     * English, Turkish and Arabic have their own icons; other languages use the English one.
     */
    private fun resolveDailyPackageIcon(): Int {
        return when(AppCommonSp.currentSupportLanguage) {
            Language.ENGLISH ->  AppResourceIds.dailyPackEnglish
            Language.TURKISH ->  AppResourceIds.dailyPackTurkish
            Language.ARABIC ->  AppResourceIds.dailyPackArabic
            else ->  AppResourceIds.dailyPackEnglish
        }
    }

    /**
     * For example, 1001 gives 1114, 1002 or 1004 gives 1115, and anything else gives 1113.
     */
    private fun resolveEnterCode(): Int {
        return if(enterSource == 1001) {
            1114
        } else if(enterSource == 1002 || enterSource == 1004) {
            1115
        } else {
            1113
        }
    }

    /**
     * Source passed with gift requests: 1083 becomes 1006, and every other value passes through
     * unchanged.
     */
    private fun resolveSourceCode(): Int {
        return if(enterSource == 1083) {
            1006
        } else {
            enterSource
        }
    }

    /**
     * The language choice matches the entry width set in onViewBindingCreated.
     */
    private fun getFirstPackageAssetName(): String {
        return if(AppCommonSp.isTurkish()) {
            "galvavik_pag_first_package_tr.pag"
        } else if(AppCommonSp.isArabicLanguage()) {
            "galvavik_pag_first_package_ar.pag"
        } else {
            "galvavik_pag_first_package_en.pag"
        }
    }

    /**
     * Unlike playFirstPackageEnter, this sets no repeat count before play.
     */
    private fun applyFirstPackagePag(viewBinding: GalvavikFragmentGiftPanelBinding, pagFile: PAGFile) {
        viewBinding.tvFirstPackageEnter.also {
            it.setComposition(pagFile)
            it.play()
        }
    }

    /**
     * The source is 1104 on tab 3 and enterSource elsewhere. The dialog and its show report need a
     * FragmentActivity context; with any other context, nothing happens.
     */
    private fun showConfirmDialog() {
        val pageSrc = if(selectedTabType == 3) 1104 else enterSource

        context?.also {
            val features = AppConfirmDialog.Builder()
                .setTitle(ResourceUtils.getString(ResourceIds3.confirmTitle))
                .setConfirmText(ResourceUtils.getString(ResourceIds3.confirmButton))
                .setCancelText(ResourceUtils.getString(ResourceIds3.cancelButton))
                .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmText))
                .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                .setListener(RechargeConfirmListener(it, this, pageSrc))
                .build()

            if (it is FragmentActivity) {
                features.showInActivity(it, pageTag())
                AppEventReporter.reportInsufficientBalanceCardShow(pageSrc)
            }
        }
    }

    /**
     * Maps a tab type to a send code: 2 gives 3, 1 gives 2, and anything else gives 0.
     */
    private fun Int.mapTabTypeToCode(): Int {
        return when (this) {
            2 -> 3
            1 -> 2
            else -> 0
        }
    }

    /**
     * Any failed send shows the recharge confirm dialog; success stores and shows the balance left.
     */
    private fun onGiftSent(type: Int, gift: GiftBean, result: ResponseDTO<*>) {
        // lifecycleScope runs the view work on the main thread and drops it once the fragment is
        // destroyed.
        lifecycleScope.launch {
            if (result.isFailure) {
                showConfirmDialog()
            } else {
                // The answer carries the balance left; it is stored first so later cached reads match.
                (result.data as? SendGiftResult)?.let { GalvavikBizMkv.setWalletBalance(it.balance) }
                updateBalanceView(GalvavikBizMkv.walletBalance)
            }
        }
    }

    /**
     * All four recharge entries open the same screen with enterSource; each casts the context to
     * Activity, which throws for any other kind of context.
     */
    private fun onArrowRightRechargeClick(context: Context, view: View) {
        RechargeActivity.start(context as Activity, enterSource)
    }

    private fun onChargeClick(context: Context, view: View) {
        RechargeActivity.start(context as Activity, enterSource)
    }

    private fun onBalanceClick(context: Context, view: View) {
        RechargeActivity.start(context as Activity, enterSource)
    }

    private fun onFirstRechargeClick(context: Context, view: View) {
        RechargeActivity.start(context as Activity, enterSource)
    }

    /**
     * When sendDelete is set, it receives the gift, the tab and a Runnable that performs sendGift,
     * and it decides whether and when to run it; otherwise the send happens at once.
     */
    private fun onSendClick(view: View) {
        val delete = sendDelete
        if (delete != null) {
            delete.accept(selectedGift, selectedTabType, Runnable{ sendGift() })
        } else {
            sendGift()
        }
    }

    private fun onFirstPackageClick(enterCode: Int, view: View) {
        RechargePackHelper.showRechargePackDialog(activity as? BaseActivity, enterCode, 1)
    }

    private fun onDailyPackageEnterClick(enterCode: Int, view: View) {
        RechargePackHelper.showDailyPackDialog(activity as? BaseActivity, enterCode, 1)
    }

    /**
     * Notifies popAction, then rotates the arrow over 256 ms from its current angle to 180 degrees
     * on open, or back to 0 on close.
     */
    private fun animateArrow(isPop: Boolean) {
        popAction?.call(isPop)

        binding()?.also {
            if (isPop) {
                val animator = ObjectAnimator
                    .ofFloat(it.ivArrowPop, "rotation", 180f)
                animator.duration = 256L
                animator.start()
            } else {
                val animator = ObjectAnimator
                    .ofFloat(it.ivArrowPop, "rotation", 0f)
                animator.duration = 256L
                animator.start()
            }
        }
    }

    /**
     * id is the group's tabType, text is its name, and red is its badge flag.
     */
    private data class GiftPanelTab(val id:Int = 0, val text:String = "", val red: Boolean = false)
    /**
     * 前往充值确认监听
     */
    class RechargeConfirmListener(private val context: Context, private val fragment: GiftPanelFragment, private val source: Int) :
        AppConfirmDialog.AppConfirmDialogListener {
        /**
         * The confirm button only closes the dialog.
         */
        override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
            dialog.dismissDialog()
        }

        /**
         * The cancel button opens recharge with the fragment's current enterSource, while the
         * report uses the source given at creation.
         */
        override fun onCancelClick(dialog: BaseCenterDialogFragment) {
            RechargeActivity.start(context as Activity, fragment.enterSource)
            dialog.dismissDialog()
            AppEventReporter.reportInsufficientBalanceRechargeClick(source)
        }
    }

}
