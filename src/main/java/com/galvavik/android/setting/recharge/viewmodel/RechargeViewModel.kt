/*
 * Loads recharge-screen data (banner images, payment channels, coin products and wallet balance)
 * and publishes each result on its own shared flow for the UI to collect. Every fetch runs its
 * network work inside launchMainWithLoading. Most failures show a toast and emit nothing. Channels
 * pass an app API check before being read from JustPay. Products are queried from JustPay for a
 * given channel ID and method ID.
 */
package com.galvavik.android.setting.recharge.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.setting.justpay.api.PayApiClient
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.justpay.model.WalletBalanceResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import libx.android.billing.JustPay
import libx.android.billing.base.model.api.GoodsFilter
import libx.android.billing.base.model.api.GoodsKind

/**
 * 功能说明:充值
 */
class RechargeViewModel(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {

    /**
     * One client serves the banner, channel-check and wallet requests.
     */
    private val api = PayApiClient()

    /**
     * Each source is a MutableSharedFlow with no replay and no buffer. So emit suspends until the
     * current collectors take the value, and a value emitted while nobody collects is lost.
     * Collect the matching flow before calling a fetch.
     */
    private val channelsSource by lazy { createChannelsSource() }

    /**
     * Read-only view of the source, so only this ViewModel can emit.
     */
    val channelsFlow by lazy { channelsSource.asSharedFlow() }

    private val coinProductsSource by lazy { createCoinProductsSource() }

    val coinProductsFlow by lazy { coinProductsSource.asSharedFlow() }

    private val bannerSource by lazy { createBannerSource() }

    val bannerFlow by lazy { bannerSource.asSharedFlow() }

    private val walletSource by lazy { createWalletSource() }

    val walletFlow by lazy { walletSource.asSharedFlow() }

    private fun createBannerSource() = MutableSharedFlow<ResponseDTO<ArrayList<PayApiService.PayChannelBannerResponse>>>()

    private fun createChannelsSource() = MutableSharedFlow<ResponseDTO<ArrayList<PayApiService.GalvavikPayChannel>>>()

    private fun createCoinProductsSource() = MutableSharedFlow<ResponseDTO<ArrayList<PayApiService.GalvavikCoinProduct>>>()

    private fun createWalletSource() = MutableSharedFlow<ResponseDTO<WalletBalanceResponse>>()

    /**
     * 功能说明：查询金币轮播广告图
     */
    fun fetchPayChannelBanner() {
        launchMainWithLoading(false) {
            val ret = api.payChannelBanner()
            // The banner response is emitted as-is, whether it succeeded or failed, unlike the
            // wallet result.
            bannerSource.emit(ret)
        }
    }

    /**
     * 功能说明：获取指定支付方式的金币档次商品
     */
    fun fetchProductList(channelID: Long?, methodId: String?, goodsKind: GoodsKind = GoodsKind.CONSUMABLE, goodsCategory: Int = 0) {
        // A missing ID makes the call a silent no-op: no toast, no loading and no emission.
        if (channelID == null || methodId == null) return
        launchMainWithLoading(true) {
            // The single category becomes the whole goods filter; by default that is category 0 of
            // consumable goods.
            val categories = arrayListOf(goodsCategory)
            val res = JustPay.goods(channelID, methodId, GoodsFilter(categories))
            if (!res.success) {
                ToastUtil.showToast(res.errorMsg)
                return@launchMainWithLoading
            }

            val goodsList = ArrayList<PayApiService.GalvavikCoinProduct>()
            val result = ResponseDTO<ArrayList<PayApiService.GalvavikCoinProduct>>(goodsList)
            // Null data or null goods leave the list empty, which is handled just below.
            res.data?.goods?.forEach {
                goodsList.add(PayApiService.GalvavikCoinProduct(it))
            }

            // An empty list shows a tip instead of emitting, so collectors keep whatever products
            // they last received.
            if (goodsList.isEmpty()) {
                ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.goodsEmptyTip))
            } else {
                coinProductsSource.emit(result)
            }
        }
    }

    /**
     * 功能说明：获取充值渠道信息
     */
    fun getRechargeChannel(activity: FragmentActivity) {
        launchMainWithLoading(true) {
            // A null response is not treated as a failure; only a non-null unsuccessful one stops
            // the flow here.
            val ret: ResponseDTO<*>? = api.channels(activity)
            if (ret != null && !ret.isSuccess) {
                ToastUtil.showToast(ret.errorMsg)
                return@launchMainWithLoading
            }

            val res = JustPay.channels()
            // Missing or empty channel data shows a tip and emits nothing.
            if (res.data?.channels.isNullOrEmpty()) {
                ToastUtil.showToastRes(ResourceIds3.channelsEmptyTip)
                return@launchMainWithLoading
            }

            val channelList = ArrayList<PayApiService.GalvavikPayChannel>()
            res.data?.channels?.forEach {
                channelList.add(PayApiService.GalvavikPayChannel().apply {
                    this.channel = it
                })
            }
            // The first JustPay channel starts selected.
            if (channelList.isNotEmpty()) channelList[0].select = true // 默认选中第一个支付渠道
            // Two fixed entries are appended after all JustPay channels, so they always come last
            // and are never preselected. They carry a sid, an icon and an alias but no JustPay
            // channel.
            channelList.add(PayApiService.GalvavikPayChannel(
                sid = 9999, iconRid = AppResourceIds.extraChannelIconFirst,
                nameAlias = ResourceUtils.resourceString(ResourceIds3.extraChannelNameFirst)
            ))
            channelList.add(PayApiService.GalvavikPayChannel(
                sid = 8888, iconRid = AppResourceIds.extraChannelIconSecond,
                nameAlias = ResourceUtils.resourceString(ResourceIds3.extraChannelNameSecond)
            ))
            val result = ResponseDTO<ArrayList<PayApiService.GalvavikPayChannel>>(channelList)
            channelsSource.emit(result)
        }
    }

    /**
     * 功能说明：获取钱包账户余额
     */
    fun walletBalance() {
        launchMainWithLoading(false) {
            val ret = api.walletBalance()
            // Only a successful balance response reaches walletFlow.
            if (ret.isFailure) {
                ToastUtil.showToast(ret.errorMsg)
                return@launchMainWithLoading
            }
            walletSource.emit(ret)
        }
    }

}
