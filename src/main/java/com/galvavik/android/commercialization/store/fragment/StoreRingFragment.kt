/*
 * Handles the ring tab of the store, driven by event-bus messages that only take effect while the
 * fragment is resumed. Buying runs as a chain of events: a StoreBuyGoodEventWrapper opens a
 * purchase confirmation dialog, which can post a StoreBuyGoodEventHolder that calls the buy API. A
 * successful buy stores the new wallet balance, posts RefreshBalanceEvent and shows a dialog that
 * can post a StoreBuyGoodBeanHolder. That event loads the show-love page for the ring and either
 * opens friend selection or posts a ShowLoveEvent, depending on the returned status. Failed buys
 * lead to a recharge dialog, a pay dialog or an error toast.
 */
package com.galvavik.android.commercialization.store.fragment

import com.galvavik.android.commercialization.bag.api.BagGoodsApi
import org.greenrobot.eventbus.Subscribe
import androidx.lifecycle.lifecycleScope
import android.app.Activity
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
import com.galvavik.android.commercialization.store.model.StoreBuySuccessBean
import couple.ShowLoveEvent
import com.galvavik.android.couple.activity.CoupleSelectFriendsActivity
import couple.api.CoupleApi
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogBuilder
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogListener
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.design.recyclerview.LibxFixturesRecyclerView

/**
 * The constructor arguments say whether the page was opened from the couple nest, which receiver
 * to use in that case, whether it came from intimacy growth tips, and which source value goes with
 * buy requests; source defaults to 0.
 */
class StoreRingFragment(tab: String, subTab: String,
                        private var isFromMyCoupleNest: Boolean = false,
                        private var receiverUser: CoupleUser? = null,
                        private var isFromIntimacyGrowTips: Boolean = false,
                        private var source : Int = 0
) : StoreBaseFragment(tab, subTab) {

    /**
     * Passes empty tab and subTab so the framework can recreate the fragment, but the optional
     * values then fall back to their defaults, such as a null receiver.
     */
    constructor() : this("", "")

    override fun onInitData() {
        EventBusProxy.unregister(this)
    }

    fun getReceiverUser(): CoupleUser? {
        return receiverUser
    }

    fun isFromMyCoupleNest(): Boolean {
        return isFromMyCoupleNest
    }


    @Subscribe
    fun onActionGoodsEvent(actionGoodsEvent: StoreBuyGoodBeanHolder) {
        // Every handler here starts with this check, so a fragment that is not resumed ignores the
        // event.
        if (!isResumed) {
            return
        }
        setLoading(true)
        // The ring id is the goods id converted to Long; the callback is moved onto the main
        // thread through lifecycleScope, which is cancelled with the fragment's lifecycle.
        CoupleApi.showLovePage(ringID = actionGoodsEvent.bean.goodsID.toLong()) { response: ResponseDTO<CoupleShowLoveModel> ->
            lifecycleScope.launch(Dispatchers.Main) {
                setLoading(false)
                // A success flag with null data is treated as a failure, so the user sees the
                // error message toast instead.
                if (response.isSuccess && response.data != null) {
                    when (response.data?.status) {
                        // Status values outside 1 to 7 match neither branch, so nothing happens
                        // beyond clearing the loading state.
                        1, 2, 3, 7 -> {
                            // 非我的城堡页面进来默认显示选择好友
                            if (isFromMyCoupleNest()) {
                                // 我的城堡页进来指定情侣关系
                                response.data?.receiver = getReceiverUser()
                                // If the receiver or its user is missing, the event carries uid
                                // 0L.
                                EventBusProxy.post(
                                    ShowLoveEvent(
                                        response.data?.receiver?.user?.uid ?: 0L, 1075,
                                        response.data,
                                        ShowLoveSourceFromType.FROM_MY_COUPLE_NEST_PAGE.code))
                            }else {
                                // A detached fragment has a null context, in which case friend
                                // selection is silently not opened.
                                context?.let {
                                    CoupleSelectFriendsActivity.start(
                                        it, response.data,
                                        1045,
                                        ShowLoveSourceFromType.FROM_STORE_PAGE.code
                                    )
                                }
                            }
                        }
                        4, 5, 6 -> {
                            // 点击情侣关系的物品，显示对应的情侣关系，不需要重新选择情侣关系
                            EventBusProxy.post(
                                ShowLoveEvent(
                                    response.data?.receiver?.user?.uid ?: 0L, 1045,
                                    response.data,
                                    ShowLoveSourceFromType.FROM_STORE_PAGE.code))
                        }
                    }
                } else {
                    ToastUtil.showToast(response.errorMsg)
                }
            }
        }
    }

    @Subscribe
    fun onStopRefreshStoreActivityEvent(stopRefreshStoreActivityEvent: StopRefreshStoreActivityEvent) {
        if (!isResumed) {
            return
        }
        // Stops the pull-to-refresh indicator, guarded like the other handlers.
        setRefreshing(false)
    }
    @Subscribe
    fun onStoreBuyGoodsEvent(storeBuyGoodsEvent: StoreBuyGoodEventHolder) {
        if (!isResumed) {
            return
        }
        // The request takes classify, goods id and price index from the event bean, plus the
        // source given to the constructor.
        BagGoodsApi.buyGoods(storeBuyGoodsEvent.bean.classify, storeBuyGoodsEvent.bean.goodsID,
            storeBuyGoodsEvent.bean.priceIndex, source) {buyResponse ->
            if (buyResponse.isSuccess && buyResponse.data != null) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Checked again inside the coroutine because the fragment may have stopped
                    // being resumed while the request was in flight.
                    if (isResumed) {
                        AppConfirmDialogBuilder()
                            .setTitle(ResourceUtils.getString(ResourceIds3.inviteSuccess))
                            .setConfirmText(ResourceUtils.getString(ResourceIds3.continuePurchase))
                            .setCancelText(ResourceUtils.getString(ResourceIds3.cancel))
                            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
                            .setListener(object : AppConfirmDialogListener {
                                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                                    dialog.dismiss()
                                }

                                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                                    EventBusProxy.post(
                                        StoreBuyGoodBeanHolder(storeBuyGoodsEvent.bean)
                                    )
                                    dialog.dismiss()
                                }
                            })
                            .build()
                            .showInFragment(
                                this@StoreRingFragment, "StoreGoodsConfirmDialog"
                            )

                    }
                }

                // Runs even when the dialog above is skipped, so the stored balance and balance
                // listeners are updated whether or not the page is visible; the data is cast to
                // StoreBuySuccessBean.
                GalvavikBizMkv.setWalletBalance((buyResponse.data as StoreBuySuccessBean).balance)
                EventBusProxy.post(
                    RefreshBalanceEvent()
                )
            } else if (ErrorCodeChecker.isInsufficientBalance(buyResponse.errorCode)) {
                // Insufficient balance is checked before insufficient coin, so an error code that
                // matches both only shows the recharge dialog.
                lifecycleScope.launch(Dispatchers.Main) {
                    showsRechargeDialog()
                }
            } else if (ErrorCodeChecker.isInsufficientCoin(buyResponse.errorCode)) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // The bean's price is passed so the pay dialog can show the amount for this
                    // goods item.
                    ErrorCodeChecker.showPayDialog(activity, storeBuyGoodsEvent.bean.price, 1045)
                }
            } else {
                // Unlike the other branches, this toast is shown directly from the callback
                // without going through lifecycleScope.
                ToastUtil.showToast(buyResponse.errorMsg)
            }
        }
    }

    @Subscribe
    fun onStoreGoodsConfirmDialogEvent(storeGoodsConfirmDialogEvent: StoreBuyGoodEventWrapper) {
        if (!isResumed) {
            return
        }

        // One of the two callbacks re-posts the same bean as a StoreBuyGoodEventHolder, which is
        // what reaches onStoreBuyGoodsEvent and starts the purchase.
        AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.getString(ResourceIds3.checkBuy))
            .setConfirmText(ResourceUtils.getString(ResourceIds3.confirmBuy))
            .setCancelText(ResourceUtils.getString(ResourceIds3.cancel))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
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
            })
            .build()
            .showInFragment(
                this@StoreRingFragment, "StoreGoodsConfirmDialog"
            )
    }
    /**
     * Only called from the insufficient-balance branch, already on the main thread, and rechecks
     * isResumed because the coroutine may run after the fragment pauses.
     */
    private fun showsRechargeDialog() {
        if (!isResumed) {
            return
        }
        AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.getString(ResourceIds3.balanceInsufficient))
            .setConfirmText(ResourceUtils.getString(ResourceIds3.recharge))
            .setCancelText(ResourceUtils.getString(ResourceIds3.cancel))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
            .setListener(object : AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismiss()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    // Opens recharge from the fragment's context and reports the click with the
                    // same value that the show report uses.
                    RechargeActivity.start(context as Activity, 1045)
                    dialog.dismiss()
                    AppEventReporter.reportInsufficientBalanceRechargeClick(1045)
                }
            })
            .build()
            ?.showInFragment(
                this@StoreRingFragment, "StoreRingFragment"
            )
        // Reported once the resume check passes, right after the show call, even if the build
        // result was null and nothing was shown.
        AppEventReporter.reportInsufficientBalanceCardShow(1045)
    }

    @Subscribe
    fun onStoreScrollToTopEvent(storeScrollToTopEvent: PlaceholderMarker) {
        if (!isResumed) {
            return
        }
        (refreshLayout()?.refreshView as LibxFixturesRecyclerView?)?.scrollToPosition(0)

    }
}
