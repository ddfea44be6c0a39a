/*
 * Runs the purchase flow of a store tab, driven entirely by EventBus events. A
 * StoreBuyGoodEventWrapper opens a buy confirmation dialog; its cancel callback posts a
 * StoreBuyGoodEventHolder, which calls BagGoodsApi.buyGoods. On a successful buy, a second
 * dialog's cancel callback posts a StoreBuyGoodBeanHolder, which uses the item through
 * operateGoods. Every handler returns early unless the fragment is resumed, so a hidden instance
 * drops events posted to all subscribers. Purchase errors branch to a recharge dialog, a recharge
 * prompt or a toast.
 */
package com.galvavik.android.commercialization.store.fragment

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.event.RefreshBagEvent
import app.store.event.PlaceholderMarker
import app.store.event.StopRefreshStoreActivityEvent
import app.store.event.StoreBuyGoodBeanHolder
import app.store.event.StoreBuyGoodEventHolder
import app.store.event.StoreBuyGoodEventWrapper
import bag.ui.RefreshBalanceEvent
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.commercialization.store.model.StoreBuySuccessBean
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogBuilder
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogListener
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import com.galvavik.android.commercialization.bag.api.BagGoodsApi
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//商城  RideFragment
class StoreRideFragment(
    tab: String,
    subTab: String,
    private val source: Int = 0,
) : StoreBaseFragment(tab, subTab) {

    /**
     * No-argument form, as the fragment framework needs when recreating the fragment; tab and
     * subTab are empty and source falls back to 0.
     */
    constructor() : this("", "")

    override fun registerEventBus() {
        EventBusProxy.unregister(this)
    }

    /**
     * Last step of the buy-then-use chain: sends the bean's goodsID with the USE option code and
     * hands the response to handleUseGoodsResult.
     */
    @Subscribe
    fun onActionGoodsEvent(actionGoodsEvent: StoreBuyGoodBeanHolder) {
        // A fragment that is not resumed ignores the event entirely, so no request is sent.
        if (!isResumed) return

        BagGoodsApi.operateGoods(actionGoodsEvent.bean.goodsID, BagOptionType.USE.code){
            handleUseGoodsResult(it)
        }
    }

    /**
     * Ends the pull-to-refresh spinner when another part of the store signals that refreshing is
     * done.
     */
    @Subscribe
    fun onStopRefreshStoreActivityEvent(stopRefreshStoreActivityEvent: StopRefreshStoreActivityEvent) {
        if (!isResumed) return
        setRefreshing(false)
    }

    /**
     * First step of a purchase: asks for confirmation before anything is sent to the server.
     */
    @Subscribe
    fun onStoreGoodsConfirmDialogEvent(storeGoodsConfirmDialogEvent: StoreBuyGoodEventWrapper) {
        if (!isResumed) return
        AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.buyConfirmTitle))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.buyConfirmButton))
            .setCancelText(ResourceUtils.resourceString(ResourceIds3.dialogCancel))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
            .setListener(object : AppConfirmDialogListener {
                // The confirm button only closes the dialog; no event is posted.
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismiss()
                }

                // The cancel button re-posts the same bean as a StoreBuyGoodEventHolder, which
                // onStoreBuyGoodsEvent picks up, then closes the dialog.
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    EventBusProxy.post(StoreBuyGoodEventHolder(storeGoodsConfirmDialogEvent.bean))
                    dialog.dismiss()
                }
            })
            .build()
            .showInFragment(this, "StoreGoodsConfirmDialog")
    }

    /**
     * Sends classify, goodsID and priceIndex from the bean, plus the source given to the
     * constructor, which is 0 unless set.
     */
    @Subscribe
    fun onStoreBuyGoodsEvent(storeBuyGoodsEvent: StoreBuyGoodEventHolder) {
        if (!isResumed) return
        BagGoodsApi.buyGoods(storeBuyGoodsEvent.bean.classify, storeBuyGoodsEvent.bean.goodsID, storeBuyGoodsEvent.bean.priceIndex, source){
            handleBuyGoodsResult(this, storeBuyGoodsEvent, it)
        }
    }

    /**
     * PlaceholderMarker is treated as a scroll-to-top request for this list.
     */
    @Subscribe
    fun onStoreScrollToTopEvent(storeScrollToTopEvent: PlaceholderMarker) {
        if (!isResumed) return
        // The safe calls make this a no-op when the refresh layout or its view is absent.
        refreshLayout()?.refreshView?.scrollToPosition(0)
    }

    /**
     * On success, shows a toast and posts RefreshBagEvent so bag views reload; on failure, shows
     * the server's errorMsg.
     */
    private fun handleUseGoodsResult(it: ResponseDTO<*>) {
        if (it.isSuccess) {
            ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.goodsUseSuccess))
            EventBusProxy.post(RefreshBagEvent())
        } else {
            ToastUtil.showToast(it.errorMsg)
        }
    }

    /**
     * The branches are tried in order and the first match wins: success with data, then
     * insufficient balance, then coin not enough, then a plain toast.
     */
    private fun handleBuyGoodsResult(
        fragment: StoreRideFragment,
        storeBuyGoodsEvent: StoreBuyGoodEventHolder,
        it: ResponseDTO<*>
    ) {
        // A success without data falls through to the error-code checks, not to the success path.
        if (it.isSuccess && it.data != null) {
            // Dispatchers.Main dispatches the block for later, so the balance write and
            // RefreshBalanceEvent below happen first; isResumed is checked again because the state
            // can change before the block runs.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                if (fragment.isResumed) {
                    AppConfirmDialogBuilder()
                        .setTitle(ResourceUtils.resourceString(ResourceIds3.useAfterBuyTitle))
                        .setConfirmText(ResourceUtils.resourceString(ResourceIds3.useAfterBuyConfirm))
                        .setCancelText(ResourceUtils.resourceString(ResourceIds3.dialogCancel))
                        .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                        .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                        .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
                        .setListener(object : AppConfirmDialogListener {
                            override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                                dialog.dismiss()
                            }

                            override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                                // Posting StoreBuyGoodBeanHolder routes the same bean into
                                // onActionGoodsEvent, which uses the item.
                                EventBusProxy.post(StoreBuyGoodBeanHolder(storeBuyGoodsEvent.bean))
                                dialog.dismiss()
                            }
                        })
                        .build()?.showInFragment(fragment, "StoreGoodsConfirmDialog")
                }
            }
            // The cast throws ClassCastException if data is not a StoreBuySuccessBean.
            val successBean = it.data as StoreBuySuccessBean
            GalvavikBizMkv.setWalletBalance(successBean.balance)
            EventBusProxy.post(RefreshBalanceEvent())
        } else if(ErrorCodeChecker.isBalanceInsufficient(it.errorCode)) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.showRechargeConfirmDialog()
            }
        } else if (ErrorCodeChecker.isCoinNotEnough(it.errorCode)) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                // fragment.activity can be null here and is passed through unchanged, with the
                // bean's price.
                ErrorCodeChecker.showRechargePrompt(fragment.activity,storeBuyGoodsEvent.bean.price,1045)
            }
        } else {
            ToastUtil.showToast(it.errorMsg)
        }
    }

    /**
     * Has its own resumed guard because it runs in a coroutine launched after the buy response
     * arrives.
     */
    private fun showRechargeConfirmDialog() {
        if (!isResumed) return
        AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.rechargeDialogTitle))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.rechargeDialogConfirm))
            .setCancelText(ResourceUtils.resourceString(ResourceIds3.dialogCancel))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
            .setListener(object : AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismiss()
                }
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    // Casts context to Activity, which throws if the fragment has no Activity
                    // context at this point.
                    RechargeActivity.launcher.start(context as Activity, 1045)
                    dialog.dismiss()
                    AppEventReporter.reportInsufficientBalanceRechargeClick(1045)
                }
            })
            .build()?.showInFragment(this, "StoreApproachFragment")
        // Logged each time the dialog is built past the resumed guard, separately from the
        // recharge click report above.
        AppEventReporter.reportInsufficientBalanceCardShow(1045)
    }

}
