/*
 * Runs a store tab's buy-and-use flow through EventBus events, and each handler acts only while
 * this fragment is resumed, so other registered instances ignore the event. A
 * StoreBuyGoodEventWrapper opens a confirmation dialog whose cancel button posts
 * StoreBuyGoodEventHolder. That event triggers the buy request, whose result goes to
 * onBuyGoodsResult. A successful buy saves the returned balance and offers a second dialog whose
 * cancel button posts StoreBuyGoodBeanHolder, which triggers the use request. In all three dialogs
 * the cancel button carries the action and the confirm button only dismisses.
 */
package com.galvavik.android.commercialization.store.fragment

import android.app.Activity
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.event.RefreshBagEvent
import org.greenrobot.eventbus.Subscribe
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.R
import com.galvavik.android.StringIds
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.commercialization.store.model.StoreBuySuccessBean
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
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

/**
 * source is forwarded unchanged to every buy request and defaults to 0.
 */
class StoreBackGroundFragment(
    tab: String,
    subTab: String,
    private val source: Int = 0
) : StoreBaseFragment(tab, subTab) {

    /**
     * Android's fragment manager needs a no-argument constructor to recreate fragments; this one
     * yields empty tab and subTab and a source of 0.
     */
    constructor() : this("", "")

    override fun registerEventBus() {
        EventBusProxy.register(this)
    }

    /**
     * The cancel button opens RechargeActivity with code 1045 and reports the click, while the
     * confirm button only closes the dialog.
     */
    private fun showRechargeDialog() {
        if (isResumed) {
            AppConfirmDialog.AppConfirmDialogBuilder().setTitle(
                ResourceUtils.resourceString(R.string.String_insufficient_balance)
            ).setConfirmText(
                ResourceUtils.resourceString(R.string.String_010232)
            ).setCancelText(ResourceUtils.resourceString(R.string.sc_587))
                .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
                .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                        dialog.dismiss()
                    }

                    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                        RechargeActivity.launcher.start(context as Activity, 1045)
                        dialog.dismiss()
                        AppEventReporter.reportInsufficientBalanceRechargeClick(1045)
                    }
                }).build()?.showInFragment(this, "StoreBaseFragment")
            // This report runs even if build() returns null and no dialog is shown, as long as the
            // fragment is resumed.
            AppEventReporter.reportInsufficientBalanceCardShow(1045)
        }
    }

    /**
     * This is reached from the cancel button of the post-purchase dialog and asks the server to
     * use the goods just bought.
     */
    @Subscribe
    fun onActionGoodsEvent(actionGoodsEvent: StoreBuyGoodBeanHolder) {
        if (isResumed) {
            Log.d(
                "TAG123456",
                "onActionGoodsEvent: StoreBackGroundFragment ${this.hashCode()}"
            )
            // The callback passes the response to the companion's onUseGoodsResult, which needs no
            // fragment reference.
            BagGoodsApi.operateGoods(
                actionGoodsEvent.bean.goodsID,
                BagOptionType.USE.code
            ) { response: ResponseDTO<*> ->
                onUseGoodsResult(
                    response
                )
            }
        }
    }

    /**
     * This stops the pull-to-refresh spinner when the store activity asks for it, but only on the
     * resumed fragment.
     */
    @Subscribe
    fun onStopRefreshStoreActivityEvent(stopRefreshStoreActivityEvent: StopRefreshStoreActivityEvent) {
        if (isResumed) {
            setRefreshing(false)
        }
    }

    @Subscribe
    fun onStoreBuyGoodsEvent(storeBuyGoodsEvent: StoreBuyGoodEventHolder) {
        if (isResumed) {
            Log.d(
                "TAG123456",
                "onStoreBuyGoodsEvent: StoreBackGroundFragment ${this.hashCode()}"
            )
            // classify, goodsID and priceIndex come from the event's bean, and source comes from
            // the constructor; the callback hands this fragment and the original event on, so
            // later dialogs can reuse the bean.
            BagGoodsApi.buyGoods(
                storeBuyGoodsEvent.bean.classify,
                storeBuyGoodsEvent.bean.goodsID,
                storeBuyGoodsEvent.bean.priceIndex,
                source
            ) { response: ResponseDTO<*> ->
                onBuyGoodsResult(
                    this,
                    storeBuyGoodsEvent,
                    response
                )
            }
        }
    }

    /**
     * This is the first step of a purchase: it asks for confirmation before any request is sent.
     */
    @Subscribe
    fun onStoreGoodsConfirmDialogEvent(storeGoodsConfirmDialogEvent: StoreBuyGoodEventWrapper) {
        if (isResumed) {
            AppConfirmDialog.AppConfirmDialogBuilder()
                .setTitle(ResourceUtils.resourceString(R.string.sc_444))
                .setConfirmText(ResourceUtils.resourceString(R.string.sc_519))
                .setCancelText(ResourceUtils.resourceString(R.string.sc_587))
                .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
                .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                        dialog.dismiss()
                    }

                    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                        // The buy goes back through the bus instead of a direct call, so it runs
                        // in whichever fragment is resumed when the event is delivered.
                        EventBusProxy.post(StoreBuyGoodEventHolder(storeGoodsConfirmDialogEvent.bean))
                        dialog.dismiss()
                    }
                })
                .build().showInFragment(this, "StoreGoodsConfirmDialog")
        }
    }

    /**
     * refreshLayout() may return null, and the cast keeps refreshView nullable, so either being
     * absent means no scroll.
     */
    @Subscribe
    fun onStoreScrollToTopEvent(storeScrollToTopEvent: StoreScrollToTopEvent) {
        if (isResumed) {
            val swipeRefreshLayout = refreshLayout()
            if (swipeRefreshLayout != null) {
                val libxEasyRecyclerView = swipeRefreshLayout.refreshView as LibxFixturesRecyclerView?
                libxEasyRecyclerView?.scrollToPosition(0)
            }
        }
    }

    companion object {

        /**
         * On success it shows a toast and posts RefreshBagEvent so the bag reloads; on failure it
         * shows the server's errorMsg.
         */
        private fun onUseGoodsResult(response: ResponseDTO<*>) {
            if (response.isSuccess) {
                ToastUtil.showToast(ResourceUtils.resourceString(R.string.goods_use_success))
                DensityUtils.postEvent(RefreshBagEvent())
            } else {
                ToastUtil.showToast(response.errorMsg)
            }
        }

        /**
         * The checks run in order: success with non-null data first, then insufficient balance,
         * then the recharge-guide code, then a plain error toast.
         */
        private fun onBuyGoodsResult(
            fragment: StoreBackGroundFragment,
            storeBuyGoodsEvent: StoreBuyGoodEventHolder,
            response: ResponseDTO<*>
        ) {
            if (response.isSuccess && response.data != null) {
                // The dialog is launched on Main in lifecycleScope and re-checks isResumed when
                // the coroutine runs, so it is skipped if the fragment left the resumed state
                // meanwhile; lifecycleScope also cancels the coroutine on destroy.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    if (fragment.isResumed) {
                        AppConfirmDialog.AppConfirmDialogBuilder()
                            .setTitle(ResourceUtils.resourceString(R.string.sc_431))
                            .setConfirmText(ResourceUtils.resourceString(R.string.String_0_010501))
                            .setCancelText(ResourceUtils.resourceString(R.string.sc_587))
                            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
                            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                                    dialog.dismiss()
                                }

                                // Posting StoreBuyGoodBeanHolder with the same bean leads to
                                // onActionGoodsEvent, which uses the purchased goods.
                                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                                    EventBusProxy.post(StoreBuyGoodBeanHolder(storeBuyGoodsEvent.bean))
                                    dialog.dismiss()
                                }
                            }).build()
                            .showInFragment(fragment, "StoreGoodsConfirmDialog")
                    }
                }
                // This runs straight after launching the coroutine and does not wait for the
                // dialog; the cast throws if data is not a StoreBuySuccessBean.
                val storeBuySuccessBean = response.data as StoreBuySuccessBean
                val balance = storeBuySuccessBean.balance
                // The balance is stored before RefreshBalanceEvent is posted, so listeners that
                // read the stored value see the new amount.
                GalvavikBizMkv.setWalletBalance(balance)
                EventBusProxy.post(RefreshBalanceEvent())
            } else if (ErrorCodeChecker.isInsufficientBalance(response.errorCode)) {
                // Not enough balance: offer the recharge page
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // showRechargeDialog re-checks isResumed itself, so a paused fragment shows
                    // nothing.
                    fragment.showRechargeDialog()
                }
            } else if (ErrorCodeChecker.isRechargeGuideCode(response.errorCode)) {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // The guide receives the item's price and the same code 1045 used by the
                    // recharge dialog.
                    ErrorCodeChecker.showRechargeGuide(
                        fragment.activity,
                        storeBuyGoodsEvent.bean.price,
                        1045
                    )
                }
            } else {
                // Any other failure, including success with null data, ends with only a toast of
                // errorMsg.
                ToastUtil.showToast(response.errorMsg)
            }
        }
    }
}
