/*
 * Turns store events from EventBus into purchase and use requests, and guards every handler with
 * isResumed so that only a resumed instance acts. A StoreBuyGoodEventWrapper opens a confirm
 * dialog. Its cancel button posts a StoreBuyGoodEventHolder, which onStoreBuyGoodsEvent turns into
 * a BagGoodsApi.buyGoods call. A successful buy saves the new balance, posts RefreshBalanceEvent
 * and opens a second dialog. Its cancel button posts a StoreBuyGoodBeanHolder, which
 * onActionGoodsEvent turns into a USE operation. Failed buys lead to a recharge dialog, a
 * price-recharge prompt or a toast, chosen by error code.
 */
package com.galvavik.android.commercialization.store.fragment

import android.app.Activity
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.event.RefreshBagEvent
import app.store.event.StopRefreshStoreActivityEvent
import app.store.event.StoreBuyGoodBeanHolder
import app.store.event.StoreBuyGoodEventHolder
import app.store.event.StoreBuyGoodEventWrapper
import app.store.event.StoreScrollToTopEvent
import bag.ui.RefreshBalanceEvent
import org.greenrobot.eventbus.Subscribe
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.commercialization.bag.api.BagGoodsApi
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.commercialization.store.model.StoreBuySuccessBean
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogBuilder
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogListener
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.utils.ErrorCodeChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.design.recyclerview.LibxFixturesRecyclerView

/**
 * tab and subTab go only to StoreBaseFragment; source is kept solely to be sent as the last
 * argument of every buyGoods request this fragment makes.
 */
class StoreApproachFragment(
    tab: String = "",
    subTab: String = "",
    private val source: Int = 0
) : StoreBaseFragment(tab, subTab) {

    override fun registerEvents() {
        EventBusProxy.unregister(this@StoreApproachFragment)
    }

    /**
     *  处理 onActionGoodsEvent() 事件
     */
    @Subscribe
    fun onActionGoodsEvent(actionGoodsEvent: StoreBuyGoodBeanHolder) {
        // Without this check, a paused fragment that still receives the event would fire its own
        // USE request for the same goods.
        if (isResumed)
            // Applies BagOptionType.USE to the goods in the event. On success the user sees a
            // toast and RefreshBagEvent goes out through DensityUtils.postEvent so the bag
            // reloads; on failure the server's errorMsg is shown as it is.
            BagGoodsApi.operateGoods(
                actionGoodsEvent.bean.goodsID,
                BagOptionType.USE.code
            ) {
                if (it.isSuccess) {
                    ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.useGoodsSuccess))
                    DensityUtils.postEvent(RefreshBagEvent())
                } else {
                    ToastUtil.showToast(it.errorMsg)
                }
            }
    }


    /**
     *  处理 onStopRefreshStoreActivityEvent() 事件
     */
    @Subscribe
    fun onStopRefreshStoreActivityEvent(stopRefreshStoreActivityEvent: StopRefreshStoreActivityEvent) {
        // Ends the pull-to-refresh state only on the visible fragment; a paused one keeps whatever
        // state it had.
        if (isResumed) {
            setRefreshing(false)
        }
    }


    /**
     *  处理 onStoreBuyGoodsEvent() 事件
     */
    @Subscribe
    fun onStoreBuyGoodsEvent(storeBuyGoodsEvent: StoreBuyGoodEventHolder) {
        if (isResumed) {
            Log.d(
                "TAG123456",
                "onStoreBuyGoodsEvent: StoreApproachFragment ${hashCode()}"
            )
            // classify, goodsID and priceIndex come straight from the bean, so the bean decides
            // which price tier is bought.
            BagGoodsApi.buyGoods(
                storeBuyGoodsEvent.bean.classify,
                storeBuyGoodsEvent.bean.goodsID,
                storeBuyGoodsEvent.bean.priceIndex,
                source
            ) {
                // A success with null data falls through to the error branch, because the code
                // below casts data to StoreBuySuccessBean.
                if (it.isSuccess && it.data != null) {
                    // The dialog is built on the main dispatcher inside lifecycleScope. isResumed
                    // is checked again here because the fragment may have paused while the request
                    // was in flight, and in that case no dialog opens.
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (isResumed) {
                            AppConfirmDialogBuilder().setTitle(ResourceUtils.resourceString(ResourceIds3.buySuccessDialogTitle))
                                .setConfirmText(ResourceUtils.resourceString(ResourceIds3.buySuccessDialogConfirm)).setCancelText(
                                    ResourceUtils.resourceString(ResourceIds3.dialogCancel)
                                ).setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                                .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                                .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
                                .setListener(object : AppConfirmDialogListener {
                                    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                                        dialog.dismiss()
                                    }

                                    // In this listener the cancel button repeats the bean as a
                                    // StoreBuyGoodBeanHolder, so onActionGoodsEvent immediately
                                    // uses the item just bought; the confirm button only closes
                                    // the dialog.
                                    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                                        EventBusProxy.post(
                                            StoreBuyGoodBeanHolder(
                                                storeBuyGoodsEvent.bean
                                            )
                                        )
                                        dialog.dismiss()
                                    }
                                }).build()
                                ?.showInFragment(
                                    this@StoreApproachFragment,
                                    "StoreGoodsConfirmDialog"
                                )
                        }
                    }
                    // The balance is stored and announced in the callback itself, without waiting
                    // for the dialog, so it is refreshed even when the dialog is skipped because
                    // the fragment paused.
                    GalvavikBizMkv.walletBalance = (it.data as StoreBuySuccessBean).balance
                    // 发送刷新余额事件
                    EventBusProxy.post(RefreshBalanceEvent())
                } else {
                    // Error codes are checked in order: insufficient balance first, then price
                    // recharge. Any other code, or a success with null data, ends in a toast of
                    // errorMsg.
                    if (ErrorCodeChecker.isInsufficientBalance(it.errorCode)) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            showRechargeDialog()
                        }
                    } else if (ErrorCodeChecker.needsPriceRecharge(it.errorCode)) {
                        // Sends the bean's price and 1045, the same value showRechargeDialog uses,
                        // to ErrorCodeChecker, which then shows its own prompt for the current
                        // activity.
                        lifecycleScope.launch(Dispatchers.Main) {
                            ErrorCodeChecker.showPriceRecharge(
                                activity,
                                storeBuyGoodsEvent.bean.price,
                                1045
                            )
                        }
                    } else {
                        ToastUtil.showToast(it.errorMsg)
                    }
                }
            }

        }
    }


    /**
     *  处理 onStoreGoodsConfirmDialogEvent() 事件
     */
    @Subscribe
    fun onStoreGoodsConfirmDialogEvent(storeGoodsConfirmDialogEvent: StoreBuyGoodEventWrapper) {
        // Starts the chain. In this dialog, too, the cancel button moves the flow forward: it
        // posts the same bean as a StoreBuyGoodEventHolder, which reaches onStoreBuyGoodsEvent and
        // starts the purchase, while the confirm button only dismisses.
        if (isResumed) {
            AppConfirmDialogBuilder().setTitle(ResourceUtils.resourceString(ResourceIds3.goodsConfirmDialogTitle))
                .setConfirmText(ResourceUtils.resourceString(ResourceIds3.goodsConfirmDialogConfirm))
                .setCancelText(ResourceUtils.resourceString(ResourceIds3.dialogCancel))
                .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
                .setListener(object : AppConfirmDialogListener {
                    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                        dialog.dismiss()
                    }

                    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                        EventBusProxy.post(
                            StoreBuyGoodEventHolder(storeGoodsConfirmDialogEvent.bean)
                        )
                        dialog.dismiss()
                    }
                }).build()?.showInFragment(this, "StoreGoodsConfirmDialog")
        }
    }


    /**
     *  处理 onStoreScrollToTopEvent() 事件
     */
    @Subscribe
    fun onStoreScrollToTopEvent(storeScrollToTopEvent: StoreScrollToTopEvent) {
        if (isResumed) {
            // If refreshLayout() or its refreshView is null, the safe calls make this a no-op;
            // otherwise the list jumps to position 0.
            val mRootView = refreshLayout()
            (mRootView?.refreshView as LibxFixturesRecyclerView?)?.scrollToPosition(0)
        }
    }


    /**
     *  弹出充值弹框
     */
    private fun showRechargeDialog() {
        // The card-shown report below runs once per call while the fragment is resumed. It follows
        // showInFragment whatever build() returns, so it is sent even when no dialog appears.
        if (isResumed) {
            AppConfirmDialogBuilder().setTitle(ResourceUtils.resourceString(ResourceIds3.rechargeDialogTitle))
                .setConfirmText(ResourceUtils.resourceString(ResourceIds3.rechargeDialogConfirm)).setCancelText(
                    ResourceUtils.resourceString(ResourceIds3.dialogCancel)
                ).setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
                .setListener(object : AppConfirmDialogListener {
                    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                        dialog.dismiss()
                    }

                    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                        // The cancel button opens RechargeActivity with 1045 and reports a click
                        // with the same value. The context is cast to Activity, so the fragment
                        // must still be attached when the button is pressed.
                        RechargeActivity.start(context as Activity, 1045)
                        dialog.dismiss()
                        // 页面上报 -> 用户点击 - 余额不足时点击充值按钮
                        AppEventReporter.reportInsufficientBalanceRechargeClick(1045)
                    }
                }).build()?.showInFragment(this, "StoreApproachFragment")
            // 页面上报 -> 弹出充值提示框
            AppEventReporter.reportInsufficientBalanceCardShow(1045)
        }
    }
}
