/*
 * Runs the buy-and-use flow for store goods in one store tab, driven entirely by event bus
 * messages. A StoreBuyGoodEventWrapper opens a purchase confirmation dialog, and that dialog's
 * cancel-side callback posts a StoreBuyGoodEventHolder, which calls the buy API. On success, a
 * second dialog's cancel-side callback posts a StoreBuyGoodBeanHolder, which asks the bag API to
 * use the item. A failed purchase leads to a recharge dialog, a quick recharge flow or an error
 * toast. Each subscriber returns early unless the fragment is resumed, so only a resumed instance
 * reacts.
 */
package com.galvavik.android.commercialization.store.fragment

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.event.RefreshBagEvent
import com.galvavik.android.sys.BusUtils
import com.base.sys.utils.ResourceUtils.resourceColor
import com.base.sys.utils.ResourceUtils.resourceString
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppColors
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AppStrings
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.commercialization.store.model.StoreBuySuccessBean
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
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
import bag.ui.RefreshBalanceEvent

class StoreBubbleFragment(tab: String, subTab: String, source: Int = 0) : StoreBaseFragment(tab, subTab) {

    /**
     * Copied from the constructor parameter in init and passed unchanged as the last argument of
     * every buyGoods call; it is 0 when the no-argument constructor is used.
     */
    private var source = 0

    init {
        this.source = source
    }

    /**
     * No-argument constructor that lets the framework recreate the fragment; tab and subTab are
     * then empty strings and source is 0.
     */
    constructor() : this("", "")

    override fun registerEventBus() {
        EventBusProxy.register(this)
    }

    @Subscribe
    fun onStopRefreshStoreActivityEvent(stopRefreshStoreActivityEvent: StopRefreshStoreActivityEvent) {

        // Events go to every registered instance, so this guard keeps fragments that are not
        // resumed from reacting.
        if (!isResumed) {
            return
        }

        // Clears the pull-to-refresh indicator once the activity signals that the refresh has
        // finished.
        setRefreshing(false)
    }

    @Subscribe
    fun onStoreBuyGoodsEvent(storeBuyGoodsEvent: StoreBuyGoodEventHolder) {

        if (!isResumed) {
            return
        }

        // The request is built from the bean's classify, goodsID and priceIndex plus this
        // fragment's source.
        BagGoodsApi.buyGoods(
            storeBuyGoodsEvent.bean.classify,
            storeBuyGoodsEvent.bean.goodsID,
            storeBuyGoodsEvent.bean.priceIndex,
            source
        ) { response ->
            if (response.isSuccess && response.data != null) {
                // The dialog is built on the main dispatcher inside lifecycleScope and rechecks
                // isResumed, because the fragment may have left the foreground while the request
                // was running.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (isResumed) {
                        AppConfirmDialog.Builder()
                            .setTitle(resourceString(AppStrings.buySuccessTitle))
                            .setConfirmText(resourceString(AppStrings.useNowButton))
                            .setCancelText(resourceString(AppStrings.cancelButton))
                            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                            .setConfirmTextColor(resourceColor(AppColors.dialogConfirmText))
                            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                                    dialog.dismiss()
                                }

                                // This posts StoreBuyGoodBeanHolder for the same bean, which
                                // onActionGoodsEvent turns into a use request; the confirm-side
                                // callback only dismisses.
                                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                                    EventBusProxy.post(StoreBuyGoodBeanHolder(storeBuyGoodsEvent.bean))
                                    dialog.dismiss()
                                }
                            })
                            .build()
                            .show(this@StoreBubbleFragment, "StoreGoodsConfirmDialog")
                    }

                }
                // The cast depends on the isSuccess and non-null check above. The balance write
                // and the refresh event run immediately, outside the coroutine, whether or not the
                // success dialog appears.
                val dto = response.data as StoreBuySuccessBean
                GalvavikBizMkv.setWalletBalance(dto.balance)
                EventBusProxy.post(RefreshBalanceEvent())
            } else {
                // Purchase failed: offer a recharge, open the quick recharge flow, or just show the error
                if (ErrorCodeChecker.isBalanceInsufficient(response.errorCode)) {
                    // An insufficient-balance code is checked before the quick recharge code, so
                    // it wins if both checks would match.
                    lifecycleScope.launch(Dispatchers.Main) {
                        showRechargeDialog()
                    }
                } else if (ErrorCodeChecker.needsQuickRecharge(response.errorCode)) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The bean's price is handed to the quick recharge flow along with the
                        // activity.
                        ErrorCodeChecker.showQuickRecharge(activity, storeBuyGoodsEvent.bean.price, 1045)
                    }
                } else {
                    // Every other error code just shows the server's message.
                    ToastUtil.showToast(response.errorMsg)
                }
            }
        }
    }

    @Subscribe
    fun onStoreGoodsConfirmDialogEvent(storeGoodsConfirmDialogEvent: StoreBuyGoodEventWrapper) {

        if (!isResumed) {
            return
        }

        // This is the first step of a purchase; no request is sent until the cancel-side callback
        // below posts the buy event.
        AppConfirmDialog.Builder()
            .setTitle(resourceString(AppStrings.buyConfirmTitle))
            .setConfirmText(resourceString(AppStrings.buyButton))
            .setCancelText(resourceString(AppStrings.cancelButton))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setConfirmTextColor(resourceColor(AppColors.dialogConfirmText))
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismiss()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    // This is the only place that posts StoreBuyGoodEventHolder, which starts
                    // onStoreBuyGoodsEvent.
                    EventBusProxy.post(StoreBuyGoodEventHolder(storeGoodsConfirmDialogEvent.bean))
                    dialog.dismiss()
                }
            })
            .build()
            ?.show(this@StoreBubbleFragment, "StoreGoodsConfirmDialog")
    }

    @Subscribe
    fun onActionGoodsEvent(actionGoodsEvent: StoreBuyGoodBeanHolder) {

        if (!isResumed) {
            return
        }

        // Uses the goods by goodsID with BagOptionType.USE. On success it shows a toast and posts
        // RefreshBagEvent through BusUtils rather than EventBusProxy.
        BagGoodsApi.operateGoods(actionGoodsEvent.bean.goodsID, BagOptionType.USE.code) { response ->
            if (response.isSuccess) {
                ToastUtil.showToast(resourceString(AppStrings.goodsUsedToast))
                BusUtils.post(RefreshBagEvent())
            } else {
                ToastUtil.showToast(response.errorMsg)
            }
        }
    }

    @Subscribe
    fun onStoreScrollToTopEvent(storeScrollToTopEvent: StoreScrollToTopEvent) {

        if (!isResumed) {
            return
        }

        // Scrolls the list held by the refresh layout back to its first item; nothing happens if
        // refreshLayout() or its refreshView is null.
        val refreshView = refreshLayout()?.refreshView as LibxFixturesRecyclerView?
        refreshView?.scrollToPosition(0)
    }

    /**
     * Reached only from the insufficient-balance branch of a failed purchase. Its cancel-side
     * callback opens RechargeActivity and reports the click, while the confirm-side callback only
     * dismisses.
     */
    private fun showRechargeDialog() {

        if (!isResumed) {
            return
        }

        AppConfirmDialog.Builder()
            .setTitle(resourceString(AppStrings.insufficientBalanceTitle))
            .setConfirmText(resourceString(AppStrings.rechargeButton))
            .setCancelText(resourceString(AppStrings.cancelButton))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setConfirmTextColor(resourceColor(AppColors.dialogConfirmText))
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismiss()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    // The context is cast to Activity because RechargeActivity.start takes an
                    // Activity.
                    RechargeActivity.start(context as Activity, 1045)
                    dialog.dismiss()
                    AppEventReporter.reportInsufficientBalanceRechargeClick(1045)
                }
            })
            .build()
            ?.show(this, "StoreApproachFragment")
        // This report comes after the null-safe show call, so it still fires when build() returns
        // null and no dialog appears.
        AppEventReporter.reportInsufficientCoinDiamondExchangeShow(1045)
    }
}
