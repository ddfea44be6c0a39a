package com.galvavik.android.setting.justpay.api

import androidx.fragment.app.FragmentActivity
import com.galvavik.android.setting.justpay.model.PayRecordClassifyResponse
import com.galvavik.android.setting.justpay.model.PayRecordItemResponse
import com.galvavik.android.setting.justpay.model.WalletBalanceResponse
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import libx.android.billing.JustPay
import libx.android.billing.base.model.api.Goods
import libx.android.billing.base.model.api.GoodsFilter
import libx.android.billing.base.model.api.PChannel
import libx.android.billing.base.model.api.PurchaseParams
import java.io.Serializable

/**
 * The payment jobs of the screens. The payment SDK ([JustPay]) lists the channels and goods and
 * runs a purchase; the answers go out on the event bus as [ChannelResult], [GoodsListResult] and
 * [PurchaseResult], each with the sender the screen asked under. The pay server ([PayApiClient])
 * answers the wallet, the banners, the packs and the records through the callback given.
 */
object PayApiService {

    private val scope = MainScope()
    private val client = PayApiClient()

    /** The uid the payment SDK was last set up for; a new user sets it up again. */
    private var setupUid = 0L

    /** The channels the SDK offers, answering [requestChannelList] of [sender]. */
    class ChannelResult(val sender: Any?, val list: List<PChannel>?)

    /** The goods of a channel, answering [requestGoodsList] of [sender]. */
    class GoodsListResult(val sender: Any?, val list: List<Goods>?)

    /** How a purchase of [sender] ended. */
    data class PurchaseResult(val sender: Any?, val success: Boolean, val errorCode: Int, val errorMsg: String?)

    /** The wallet (balance and pack flags in [GalvavikBizMkv]) has been refreshed. */
    class WalletRefreshEvent

    /** The pack entry was closed: the screens hide it. */
    class ClosePackageEnterEvent {
        fun post() = EventBusProxy.post(this)
    }

    /** The pay credentials ran out: the screen sets the SDK up again. */
    class RefreshPayTokenEvent

    /** A payment channel in the recharge list, with its goods once they are fetched. */
    data class GalvavikPayChannel(
        var channel: PChannel? = null,
        var select: Boolean = false,
        var child: MutableList<GalvavikCoinProduct> = ArrayList(),
        val sid: Int = 0,
        val iconRid: Int = 0,
        val nameAlias: String? = null
    )

    /** A coin product of a channel; a video-ad card carries no goods. */
    data class GalvavikCoinProduct(
        val goods: Goods? = null,
        val isVideoAd: Boolean = false
    )

    /** A rich text of a banner. */
    data class BannerText(val content: String? = null, val color: String? = null) : Serializable

    data class BannerButton(val text: BannerText? = null, val color: String? = null) : Serializable

    /** A banner of the recharge page; bannerType 1 advertises the pay pack. */
    data class PayChannelBannerResponse(
        val id: Int = 0,
        val bannerType: Int = 0,
        val bgFid: String? = null,
        val fid: String? = null,
        val title: BannerText? = null,
        val desc: BannerText? = null,
        val button: BannerButton? = null,
        val link: String? = null
    ) : Serializable

    /** One reward of a pack. */
    data class RechargePackProduct(
        val img: String? = null,
        val name: String? = null,
        val count: String? = null,
        val goldValue: Long = 0,
        val originValue: Long = 0
    ) : Serializable

    /** A recharge pack and its rewards. */
    data class RechargePackResponse(
        val rewards: List<RechargePackProduct>? = null
    ) : Serializable

    /** A reward for buying the daily pack on several days. */
    data class AccumulateReward(
        val img: String? = null,
        val desc: String? = null,
        val count: String? = null,
        val obtained: Boolean = false
    ) : Serializable

    /** The daily pack: its rewards, the rewards for the days bought, and the goods tag it sells. */
    data class DailyPackageResponse(
        val rewards: List<RechargePackProduct>? = null,
        val accumulateRewards: List<AccumulateReward>? = null,
        val accumulateDays: Int = 0,
        val period: Int = 0,
        val tagId: String? = null
    ) : Serializable

    /** One page of the pay records with the totals and the classifies to filter by. */
    data class PayRecordsResponse(
        val list: List<PayRecordItemResponse>? = null,
        val classifyList: List<PayRecordClassifyResponse>? = null,
        val totalIn: Long? = null,
        val totalOut: Long? = null,
        val totalPages: Int? = null
    ) : Serializable

    /**
     * Sets the payment SDK up for the signed-in user unless it already is, then runs [block]. When
     * the credentials can't be had, [block] does not run and no channel is offered.
     */
    fun ensurePayToken(activity: FragmentActivity, block: () -> Unit) {
        if (JustPay.initialized && setupUid == GalvavikConfigSp.getUid()) {
            block()
            return
        }
        scope.launch {
            if (client.channels(activity).isSuccess) block() else EventBusProxy.post(ChannelResult(activity, null))
        }
    }

    /** Told by the billing setup that the SDK now works for the signed-in user. */
    fun onBillingSetup() {
        setupUid = GalvavikConfigSp.getUid()
    }

    fun requestChannelList(sender: Any?) {
        scope.launch {
            EventBusProxy.post(ChannelResult(sender, JustPay.channels().data?.channels))
        }
    }

    /**
     * The goods of a channel and pay method, of [category] when given. A missing channel answers
     * an empty list.
     */
    fun requestGoodsList(sender: Any?, channelId: Long?, methodId: String?, category: Int? = null, scene: Int = 0) {
        scope.launch {
            val goods = if (channelId == null || methodId == null) null
            else JustPay.goods(channelId, methodId, GoodsFilter(listOfNotNull(category))).data?.goods
            EventBusProxy.post(GoodsListResult(sender, goods))
        }
    }

    /** Buys the goods of [params]; the outcome is posted as [PurchaseResult]. */
    fun purchase(activity: FragmentActivity, sender: Any?, params: PurchaseParams) {
        scope.launch {
            val ret = JustPay.purchase(activity, params)
            EventBusProxy.post(PurchaseResult(sender, ret.success, ret.errorCode, ret.errorMsg))
        }
    }

    /**
     * Fetches the wallet, keeps its balance and pack flags in [GalvavikBizMkv] and tells the
     * screens ([WalletRefreshEvent]); [callBack] gets the answer.
     */
    fun getWalletBalance(callBack: ((ResponseDTO<WalletBalanceResponse>) -> Unit)? = null) {
        scope.launch {
            val ret = client.walletBalance()
            ret.data?.let {
                GalvavikBizMkv.setWalletInfo(
                    it.balance, it.hasFirstPayReward, it.canBuyPayPack, it.canBuyDailyPack,
                    it.canShowDailyPack, it.canRecvDiamond, it.talentVerify, it.isAgent
                )
                EventBusProxy.post(WalletRefreshEvent())
            }
            callBack?.invoke(ret)
        }
    }

    fun getPayChannelBanners(callBack: (ResponseDTO<ArrayList<PayChannelBannerResponse>>) -> Unit) {
        scope.launch { callBack(client.payChannelBanner()) }
    }

    fun getDailyPackage(callBack: (ResponseDTO<DailyPackageResponse>) -> Unit) {
        scope.launch { callBack(client.dailyPackage()) }
    }

    fun getRechargePacks(callBack: (ResponseDTO<List<RechargePackResponse>>) -> Unit) {
        scope.launch { callBack(client.rechargePacks()) }
    }

    fun requestPayRecords(page: Int, dateFrom: String?, dateTo: String?, classify: Int, callBack: (ResponseDTO<PayRecordsResponse>) -> Unit) {
        scope.launch { callBack(client.payRecords(page, dateFrom, dateTo, classify)) }
    }
}
