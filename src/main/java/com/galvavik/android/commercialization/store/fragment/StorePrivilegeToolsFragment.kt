/*
 * Drives the buy flow for privilege items through event-bus subscriptions on this store tab. A
 * StoreBuyGoodEventWrapper opens a confirm dialog whose cancel button posts
 * StoreBuyGoodEventHolder, which leads to BagGoodsApi.buyGoods. On success a second dialog's
 * cancel button posts StoreBuyGoodBeanHolder, which opens UserInfoEditActivity. Failures branch
 * into a recharge dialog, a pay flow or a toast. Each handler returns early unless the fragment is
 * resumed, so only the visible instance acts on an event.
 */
package com.galvavik.android.commercialization.store.fragment

import android.app.Activity
import android.util.Log
import androidx.lifecycle.lifecycleScope
import bag.ui.RefreshBalanceEvent
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.resourceColor
import com.base.sys.utils.resourceString
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogBuilder
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogListener
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.setting.ui.UserInfoEditActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.ErrorCodeChecker
import org.greenrobot.eventbus.Subscribe
import com.galvavik.android.commercialization.bag.api.BagGoodsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import app.store.event.StopRefreshStoreActivityEvent
import app.store.event.StoreBuyGoodBeanHolder
import app.store.event.StoreBuyGoodEventHolder
import app.store.event.StoreBuyGoodEventWrapper
import app.store.event.StoreScrollToTopEvent

/**
 * 商店 - 特权道具
 */
class StorePrivilegeToolsFragment(tab: String, subTab: String, source: Int = 0) :
    StoreBaseFragment(tab, subTab) {

    /**
     * Defaults to 0 and is passed unchanged as the last argument of buyGoods.
     */
    private var mSource = source

    /**
     * Creates the fragment with empty tabs and source 0, so Android can re-create it through a
     * no-argument constructor.
     */
    constructor() : this("", "")

    @Subscribe
    fun onStoreScrollToTopEvent(storeScrollToTopEvent: StoreScrollToTopEvent) {
        // Skips fragments that are not resumed; otherwise every instance receiving the event would
        // scroll.
        if (!isResumed) return
        (refreshLayout()?.refreshView as LibxFixturesRecyclerView?)?.scrollToPosition(0)
    }

    override fun registerEventBus() {
        EventBusProxy.unregisterEventBus(this)
    }

    /**
     * 出手购买
     */
    @Subscribe
    fun onStoreGoodsConfirmDialogEvent(storeGoodsConfirmDialogEvent: StoreBuyGoodEventWrapper) {
        if (!isResumed) return
        // A missing rich info counts as level 0. Level 2 picks the bind title, and level 3 or
        // higher picks the high-level title.
        val level = GalvavikConfigSp.getRichInfo()?.level ?: 0
        val title = if (level < 3) {
            resourceString(ResourceIds3.bindTitleRes)
        } else {
            resourceString(ResourceIds3.highLevelTitleRes)
        }
        // In this dialog only the cancel button moves the purchase forward; the confirm button
        // just dismisses it (see StoreGoodsConfirmListener).
        AppConfirmDialogBuilder()
            .setTitle(title)
            .setConfirmText(resourceString(ResourceIds3.bindConfirmTextRes))
            .setCancelText(resourceString(ResourceIds3.cancelTextRes))
            .setConfirmBgSrc(AppResourceIds.confirmBg)
            .setCancelBgSrc(AppResourceIds.cancelBg)
            .setConfirmTextColor(resourceColor(StringIds.confirmTextColor))
            .setListener(StoreGoodsConfirmListener(storeGoodsConfirmDialogEvent))
            .build()
            .showInFragment(this, "StoreGoodsConfirmDialog")
    }

    /**
     * 购买商品
     */
    @Subscribe
    fun onStoreBuyGoodsEvent(storeBuyGoodsEvent: StoreBuyGoodEventHolder) {
        if (!isResumed) return
        Log.d(
            "TAG123456",
            "onStoreBuyGoodsEvent: StoreApproachFragment ${hashCode()}"
        )
        // Copies into locals so the asynchronous callback uses these values rather than reading
        // the fragment's fields later.
        val source = mSource
        val event = storeBuyGoodsEvent
        BagGoodsApi.buyGoods(
            storeBuyGoodsEvent.bean.classify,
            storeBuyGoodsEvent.bean.goodsID,
            storeBuyGoodsEvent.bean.priceIndex,
            source
        ) { response ->
            if (response.isSuccess && response.data != null) {
                // Switches to the main dispatcher so the dialog is built on the UI thread. The
                // coroutine is tied to this fragment's lifecycleScope.
                lifecycleScope.launch(Dispatchers.Main) {
                    UserApiService.getUserInfo()
                    // Checked again after getUserInfo, because the fragment may no longer be
                    // resumed by then.
                    if (isResumed) {
                        AppConfirmDialogBuilder()
                            .setTitle(resourceString(ResourceIds3.buySuccessTitleRes))
                            .setConfirmText(resourceString(ResourceIds3.buySuccessConfirmTextRes))
                            .setCancelText(resourceString(ResourceIds3.cancelTextRes))
                            .setConfirmBgSrc(AppResourceIds.confirmBg)
                            .setCancelBgSrc(AppResourceIds.cancelBg)
                            .setConfirmTextColor(resourceColor(StringIds.confirmTextColor))
                            .setListener(StoreBuyGoodsConfirmListener(event))
                            .build()
                            .showInFragment(this@StorePrivilegeToolsFragment, "StoreGoodsConfirmDialog")
                    }
                }
                // Runs right after the coroutine is launched, without waiting for it, so the
                // stored balance and the balance refresh do not depend on the dialog.
                GalvavikBizMkv.setWalletBalance(response.data.balance)
                EventBusProxy.post(RefreshBalanceEvent())
            } else {
                // An insufficient-balance code is checked before the need-pay code; any other
                // error only shows the server message.
                if (ErrorCodeChecker.isBalanceInsufficient(response.errorCode)) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        showRechargeDialog()
                    }
                } else if (ErrorCodeChecker.isNeedPay(response.errorCode)) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Starts payment with the item's price and the same source value 1045 that
                        // the recharge path uses.
                        ErrorCodeChecker.startPay(activity, event.bean.price, 1045)
                    }
                } else {
                    // Shown directly from the callback, without a coroutine, unlike the other two
                    // branches.
                    ToastUtil.showToast(response.errorMsg)
                }
            }
        }
    }

    @Subscribe
    fun onActionGoodsEvent(actionGoodsEvent: StoreBuyGoodBeanHolder) {
        if (!isResumed) return
        // Opens the profile editor with a flag that asks it to show the avatar edit dialog.
        ActivityUtils.startActivityWithIntent(activity, UserInfoEditActivity::class.java) {
            it.putExtra("is_show_edit_avatar_dialog", true)
            it.putExtra("source", 1045)
        }
    }

    @Subscribe
    fun onStopRefreshStoreActivityEvent(stopRefreshStoreActivityEvent: StopRefreshStoreActivityEvent) {
        if (!isResumed) return
        // Stops the pull-to-refresh indicator of the resumed instance.
        setRefreshing(false)
    }

    private fun showRechargeDialog() {
        // This guard matters here because the method is reached from a coroutine launched after
        // the network reply.
        if (!isResumed) return
        AppConfirmDialogBuilder()
            .setTitle(resourceString(ResourceIds3.titleRes))
            .setConfirmText(resourceString(ResourceIds3.confirmTextRes))
            .setCancelText(resourceString(ResourceIds3.cancelTextRes))
            .setConfirmBgSrc(AppResourceIds.confirmBg)
            .setCancelBgSrc(AppResourceIds.cancelBg)
            .setConfirmTextColor(resourceColor(StringIds.confirmTextColor))
            .setListener(object : AppConfirmDialogListener {
                // Confirm only closes the dialog; recharging is on the cancel button.
                override fun onConfirmClick(dialogFragment: BaseCenterDialogFragment) {
                    dialogFragment.dismiss()
                }

                override fun onCancelClick(dialogFragment: BaseCenterDialogFragment) {
                    // Casts context to Activity and passes source 1045 to the recharge screen.
                    RechargeActivity.launcher.start(
                        context as Activity,
                        1045
                    )
                    dialogFragment.dismiss()
                    AppEventReporter.reportInsufficientBalanceRechargeClick(1045)
                }
            })
            .build()
            ?.showInFragment(this, "StoreApproachFragment")
        // Reported each time the dialog is built, whether or not the user clicks anything.
        AppEventReporter.reportInsufficientBalanceCardShow(1045)
    }

    /**
     * Carries the wrapper's bean; cancel posts it as a StoreBuyGoodEventHolder, which
     * onStoreBuyGoodsEvent then handles.
     */
    private class StoreGoodsConfirmListener(private val event: StoreBuyGoodEventWrapper) :
        AppConfirmDialogListener {
        override fun onConfirmClick(dialogFragment: BaseCenterDialogFragment) {
            dialogFragment.dismiss()
        }

        override fun onCancelClick(dialogFragment: BaseCenterDialogFragment) {
            EventBusProxy.post(StoreBuyGoodEventHolder(event.bean))
            dialogFragment.dismiss()
        }
    }

    /**
     * Used by the purchase-success dialog; cancel posts a StoreBuyGoodBeanHolder, which
     * onActionGoodsEvent turns into the profile edit screen.
     */
    private class StoreBuyGoodsConfirmListener(private val event: StoreBuyGoodEventHolder) :
        AppConfirmDialogListener {
        override fun onConfirmClick(dialogFragment: BaseCenterDialogFragment) {
            dialogFragment.dismiss()
        }

        override fun onCancelClick(dialogFragment: BaseCenterDialogFragment) {
            EventBusProxy.post(StoreBuyGoodBeanHolder(event.bean))
            dialogFragment.dismiss()
        }
    }
}
