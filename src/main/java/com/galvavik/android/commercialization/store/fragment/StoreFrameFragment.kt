/*
 * Runs one tab of the store's purchase flow as a chain of EventBus events. A
 * StoreBuyGoodEventWrapper opens a confirm dialog whose cancel callback posts a
 * StoreBuyGoodEventHolder, and that holder triggers BagGoodsApi.buyGoods. A successful buy opens a
 * second dialog whose cancel callback posts a StoreBuyGoodBeanHolder, which triggers operateGoods
 * with the USE code. A failed buy leads to a recharge dialog, a recharge hint or a toast. Each
 * subscriber acts only while the fragment is resumed, because every registered instance receives
 * each post.
 */
package com.galvavik.android.commercialization.store.fragment

import org.greenrobot.eventbus.Subscribe
import com.galvavik.android.commercialization.bag.api.BagGoodsApi
import app.event.RefreshBagEvent
import bag.ui.RefreshBalanceEvent
import app.store.event.StopRefreshStoreActivityEvent
import app.store.event.StoreBuyGoodBeanHolder
import app.store.event.StoreBuyGoodEventHolder
import app.store.event.StoreBuyGoodEventWrapper
import app.store.event.StoreScrollToTopEvent

import android.app.Activity
import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.commercialization.store.model.StoreBuySuccessBean
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import libx.android.design.recyclerview.LibxFixturesRecyclerView
import libx.android.design.recyclerview.LibxRecyclerView
import libx.android.design.swiperefresh.MultipleSwipeRefreshLayout

/**
 * tab and subTab go to StoreBaseFragment; source is only forwarded as the last argument of
 * buyGoods and is 0 by default.
 */
class StoreFrameFragment(tab: String, subTab: String, private val source: Int = 0) : StoreBaseFragment(tab, subTab) {

    /**
     * Android recreates fragments through a public no-argument constructor; this one passes an
     * empty tab and subTab and leaves source at 0.
     */
    constructor() : this("", "")

    companion object {
        // Result of the use-goods request: success shows the get message and posts RefreshBagEvent
        // so the bag reloads, while failure shows the server's errorMsg.
        private fun handleUseGoodsResult(it: ResponseDTO<*>) {
            if (it.isSuccess) {
                val msg = ResourceUtils.resourceString(R.string.natal_people_get_msg)
                ToastUtil.showToast(msg)
                DensityUtils.postEvent(RefreshBagEvent())
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        }

        private fun handleBuyGoodsResult(
            fragment: StoreFrameFragment,
            storeBuyGoodsEvent: StoreBuyGoodEventHolder,
            it: ResponseDTO<*>
        ) {
            // Data must be non-null because it is cast to StoreBuySuccessBean below; a success
            // with null data falls through to the error-code checks and, if neither matches, to
            // the errorMsg toast.
            if (it.isSuccess && it.data != null) {
                with(fragment) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // 检查 Fragment 是否仍然存在和可见
                        if (isResumed) {
                            // Cancel on this dialog posts the bought bean for immediate use;
                            // build() may yield null, in which case nothing is shown.
                            AppConfirmDialog.AppConfirmDialogBuilder()
                                .setTitle(ResourceUtils.resourceString(R.string.buy_confirm_title))
                                .setConfirmText(ResourceUtils.resourceString(R.string.buy_confirm_text))
                                .setCancelText(ResourceUtils.resourceString(R.string.cancel_text))
                                .setConfirmBgSrc(R.drawable.dialog_confirm_bg)
                                .setCancelBgSrc(R.drawable.dialog_cancel_bg)
                                .setConfirmTextColor(ResourceUtils.getColor(R.color.dialog_confirm_text))
                                .setListener(BuyGoodsConfirmListener(storeBuyGoodsEvent))
                                .build()
                                ?.showInFragment(fragment, "StoreGoodsConfirmDialog")
                        }
                    }
                }

                val storeBuySuccess = it.data as StoreBuySuccessBean
                // Runs right after launch returns, without waiting for the dialog and even if the
                // fragment is no longer resumed, so the stored balance update and
                // RefreshBalanceEvent always follow a successful buy.
                GalvavikBizMkv.walletBalance = storeBuySuccess.balance
                EventBusProxy.post(RefreshBalanceEvent())
            } else if (ErrorCodeChecker.isRechargeRequired(it.errorCode)) {
                // 显示充值提示对话框
                with(fragment) {
                    // Tested before isPaymentRequired, so a code for which both checks hold gets
                    // this dialog rather than the hint.
                    lifecycleScope.launch(Dispatchers.Main) {
                        showRechargeConfirmDialog()
                    }
                }
            } else if (ErrorCodeChecker.isPaymentRequired(it.errorCode)) {
                // 显示充值提示
                with(fragment) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Passes the bean's price and the same 1045 value that the recharge dialog
                        // uses.
                        ErrorCodeChecker.showRechargeHint(
                            activity,
                            storeBuyGoodsEvent.bean.price,
                            1045
                        )
                    }
                }
            } else {
                // Reached by every failure that matches neither recharge check.
                ToastUtil.showToast(it.errorMsg)
            }
        }
    }

    override fun registerEventBus() {
        // Registers this instance so each @Subscribe method below receives the posts made through
        // EventBusProxy.
        EventBusProxy.register(this)
    }

    @Subscribe
    fun onActionGoodsEvent(actionGoodsEvent: StoreBuyGoodBeanHolder) {
        // If more than one instance is registered, only the resumed one sends the request, so one
        // post uses the item once.
        if (isResumed) {
            Log.d("TAG123456", "onActionGoodsEvent: StoreFrameFragment ${hashCode()}")
            // The result goes to handleUseGoodsResult, which needs no fragment reference.
            BagGoodsApi.operateGoods(actionGoodsEvent.bean.goodsID, BagOptionType.USE.code) { handleUseGoodsResult(it) }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onStopRefreshStoreActivityEvent(stopRefreshStoreActivityEvent: StopRefreshStoreActivityEvent) {
        if (isResumed) {
            // Stops the pull-to-refresh indicator only on the tab that is currently visible.
            setRefreshing(false)
        }
    }

    @Subscribe
    fun onStoreBuyGoodsEvent(storeBuyGoodsEvent: StoreBuyGoodEventHolder) {
        if (isResumed) {
            Log.d("TAG123456", "onStoreBuyGoodsEvent: StoreFrameFragment${hashCode()}")
            val classify = storeBuyGoodsEvent.bean.classify
            // The callback passes this so the result handler can show dialogs in this fragment's
            // lifecycleScope.
            BagGoodsApi.buyGoods(
                classify,
                storeBuyGoodsEvent.bean.goodsID,
                storeBuyGoodsEvent.bean.priceIndex,
                source
            ) { handleBuyGoodsResult(this, storeBuyGoodsEvent, it) }
        }
    }

    @Subscribe
    fun onStoreGoodsConfirmDialogEvent(storeGoodsConfirmDialogEvent: StoreBuyGoodEventWrapper) {
        if (isResumed) {
            // Pre-purchase confirmation; its cancel callback posts the StoreBuyGoodEventHolder
            // that onStoreBuyGoodsEvent turns into the buy request.
            AppConfirmDialog.AppConfirmDialogBuilder()
                .setTitle(ResourceUtils.resourceString(R.string.goods_confirm_title))
                .setConfirmText(ResourceUtils.resourceString(R.string.goods_confirm_text))
                .setCancelText(ResourceUtils.resourceString(R.string.cancel_text))
                .setConfirmBgSrc(R.drawable.dialog_confirm_bg)
                .setCancelBgSrc(R.drawable.dialog_cancel_bg)
                .setConfirmTextColor(ResourceUtils.getColor(R.color.dialog_confirm_text))
                .setListener(GoodsConfirmListener(storeGoodsConfirmDialogEvent))
                .build()
                .showInFragment(this, "StoreGoodsConfirmDialog")
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onStoreScrollToTopEvent(storeScrollToTopEvent: StoreScrollToTopEvent) {
        if (isResumed) {
            val layout = refreshLayout()
            if (layout != null) {
                // The refresh view is cast to LibxFixturesRecyclerView; if the view is null, the
                // scroll to position 0 is skipped.
                val refreshView: LibxRecyclerView? = layout.getRefreshView() as LibxFixturesRecyclerView?
                refreshView?.scrollToPosition(0)
            }
        }
    }

    private fun showRechargeConfirmDialog() {
        // Checked again here because the caller only launches a coroutine, and the fragment may
        // have left the resumed state in the meantime.
        if (!isResumed) return

        // The show report after the builder runs whenever this guard passes, even if build()
        // returns null and no dialog appears.
        AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.resourceString(R.string.recharge_title))
            .setConfirmText(ResourceUtils.resourceString(R.string.recharge_confirm_text))
            .setCancelText(ResourceUtils.resourceString(R.string.cancel_text))
            .setConfirmBgSrc(R.drawable.dialog_confirm_bg)
            .setCancelBgSrc(R.drawable.dialog_cancel_bg)
            .setConfirmTextColor(ResourceUtils.getColor(R.color.dialog_confirm_text))
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {

                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismiss()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    // 跳转到充值页面
                    RechargeActivity.launcher.start(context as Activity, 1045)
                    // Dismisses the dialog after starting the recharge page, then reports the
                    // click with the same 1045 value.
                    dialog.dismiss()
                    // 上报充值点击
                    AppEventReporter.reportInsufficientBalanceRechargeClick(1045)
                }
            })
            .build()
            ?.showInFragment(this, "StoreFrameFragment")

        // 上报充值弹窗展示
        AppEventReporter.reportInsufficientBalanceCardShow(1045)
    }

}
