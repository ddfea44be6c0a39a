/*
 * Runs the coin recharge screen: the wallet balance, a list of payment channels that expand into
 * coin products, a banner carousel, terms text with two links, a rewarded video entry and a pack
 * entry. Channel and goods lists are requested after a pay token is ensured, and their results
 * come back as events to the subscriber methods, which keep only results whose sender names this
 * activity. A channel result selects the first channel and requests its goods, and a goods result
 * is attached to the channel stored in goodsRequestChannel. A product click either starts a
 * purchase or goes through the reward-ad state in waitingForAd. A purchase result triggers a
 * delayed refresh of channels, balance and banners.
 */
package com.galvavik.android.setting.ui

import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.adapter.PayChannelAdapter
import app.adapter.PayChannelBannerAdapter
import app.billing.BillingManager
import app.reward.VideoRewardRequest
import app.resources.LocaleResIds
import app.settings.AppCommonSp
import ads.AdInitManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.base.image.loader.ImageHelper
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.UiThreadUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.releasePag
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.applovin.event.RechargeAdLoadFailedEvent
import com.galvavik.android.applovin.event.RewardAdPrepareEventType
import com.galvavik.android.applovin.event.RewardRechargeAdPrepareEvent
import com.galvavik.android.applovin.model.ADType
import com.galvavik.android.databinding.GalvavikActivityRechargeBinding
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.main.social.event.BuyPackEvent
import com.galvavik.android.model.RechargeRewardAdConf
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.justpay.api.PayApiService.PayChannelBannerResponse
import com.galvavik.android.setting.justpay.api.PayApiService.GalvavikCoinProduct
import com.galvavik.android.setting.justpay.api.PayApiService.GalvavikPayChannel
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import click.BaseClickHandler
import libx.android.billing.base.model.api.Goods
import libx.android.billing.base.model.api.PChannel
import libx.android.billing.base.model.api.PurchaseParams
import libx.android.common.CommonLog
import org.json.JSONObject
import org.libpag.PAGFile
import ui.carousel.ClickListenerSpan
import adevent.AdListener

/**
 * Most state lives in the private fields declared below the handlers, and every field is filled in
 * or read from the bound views, so the order in onViewBindingCreated matters.
 */
class RechargeActivity : BaseMixToolbarVBActivity<GalvavikActivityRechargeBinding>() {
    /**
     * The adapter is built first because the item click listener, channelResult and goodListResult
     * all go through it; the spinner set here stays until channelResult or goodListResult calls
     * setLoading(false).
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivityRechargeBinding, savedInstanceState: Bundle?) {
        // The launcher stores this value with putSerializable as a boxed Int, which getIntExtra
        // still reads; with no extra the source is 0.
        source = intent.getIntExtra("source", 0)
        adapter =
            PayChannelAdapter(this, null, source) { item: GalvavikCoinProduct, channel: GalvavikPayChannel ->
                if (item.isVideoAd) {
                    showRewardAdOrLoad()
                    AppEventReporter.reportAdCardClick(
                        1116,
                        ADType.REWARD_RECHARGE.value,
                        1
                    )
                } else if (item.goods != null && channel.channel != null) {
                    AppEventReporter.reportRechargeAmountClick(
                        source,
                        channel.channel!!.channelId,
                        channel.channel!!.methodId,
                        item.goods?.desc ?: ""
                    )
                    val paramsBuild: PurchaseParams = PurchaseParams.build(
                        channel.channel!!.channelId,
                        channel.channel!!.methodId,
                        item.goods!!
                    )
                    // The source travels to the purchase as a string inside a JSON payload, e.g. a
                    // source of 3 gives {"source":"3"}.
                    val payLoad = JSONObject()
                    payLoad.put("source", source.toString())
                    paramsBuild.payload = payLoad.toString()
                    PayApiService.purchase(
                        this@RechargeActivity,
                        "",
                        paramsBuild
                    )
                }
            }
        viewBinding.mRecyclerView.setAdapter(adapter)
        setLoading(true)
        // classTag is sent as the sender, which channelResult later matches against localClassName
        // to ignore results meant for other pages.
        PayApiService.ensurePayToken(this@RechargeActivity) {
            PayApiService.requestChannelList(classTag)
        }
        // Each click stores the clicked channel as selectedChannel before one of three cases runs:
        // collapse it, expand it, or load its goods.
        adapter?.setItemClickListener { _, _, channel: GalvavikPayChannel ->
            this.selectedChannel = channel
            // Tapping an expanded channel only collapses it; other channels keep their select
            // flags.
            if (channel.select) {
                channel.select = false
                adapter?.notifyDataSetChanged()
            } else if (!channel.child.isNullOrEmpty()) {
                channel.select = true
                adapter?.notifyDataSetChanged()
            } else {
                // A channel with no goods clears every selection first, so only the one being
                // loaded is expanded.
                for (i: GalvavikPayChannel in adapter?.getDataList() ?: ArrayList<GalvavikPayChannel>()) {
                    i.select = false
                }
                channel.select = true
                // This must be set before the request, because goodListResult attaches the
                // returned goods to goodsRequestChannel.
                goodsRequestChannel = channel
                setLoading(true)
                AppEventReporter.reportRechargeChannelClick(
                    source,
                    channel.channel?.channelId,
                    channel.channel?.methodId
                )
                PayApiService.ensurePayToken(this@RechargeActivity) {
                    PayApiService.requestGoodsList(
                        classTag,
                        channel.channel?.channelId,
                        channel.channel?.methodId
                    )
                }
            }
        }
        viewBinding.ivRecord.setOnClickFunction {
            ActivityUtils.startActivity(
                this,
                RechargeRecordActivity::class.java
            )
        }
        AppEventReporter.reportRechargePageView(source)
        requestTotalCoins()
        setupTermsText(
            viewBinding.idAppProtocolTv,
            ResourceUtils.getColor(StringIds.protocolHighlight),
            (Typeface.BOLD_ITALIC)
        )
        ImageHelper.loadDrawable(
            viewBinding.ivRecord,
            AppResourceIds.icRechargeRecord
        )
        // Banners and the rewarded ad load alongside the channel list; loadRewardAd returns early
        // until the ad SDK is initialized, and onAdSdkInitEvent loads again later.
        requestBanner()
        loadRewardAd()
    }

    /**
     * Finds the two link texts inside the full protocol string and gives each range a style, a
     * click span and a colour. If either text is missing, indexOf returns -1, setSpan throws for
     * the negative start, the inner catch logs it and the TextView keeps its old text.
     */
    private fun setupTermsText(termsTv: TextView, @ColorInt highlightColor: Int, textStyles: Int) {
        try {
            val  mainString = ResourceUtils.getString(ResourceIds3.rechargeProtocolText)
            val  regionString1 = ResourceUtils.getString(ResourceIds3.termsOfServiceText)
            val  regionString2 = ResourceUtils.getString(ResourceIds3.privacyPolicyText)
            val  contentSp = SpannableString(mainString)
            // indexOf marks only the first occurrence; e.g. in "Agree to Terms" the text "Terms"
            // gives start 9 and end 14.
            val  start1 = mainString.indexOf(regionString1)
            val  end1 = start1 + regionString1.length
            val  start2 = mainString.indexOf(regionString2)
            val  end2 = start2 + regionString2.length
            try {
                contentSp.setSpan(
                    StyleSpan(textStyles), start1, end1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Type 1 opens the terms link and type 2 the privacy link, as ProtocolLinkListener
                // dispatches on that number.
                contentSp.setSpan(
                    ClickListenerSpan(ProtocolLinkListener(this, 1)), start1, end1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                contentSp.setSpan(
                    ForegroundColorSpan(highlightColor),
                    start1,
                    end1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                contentSp.setSpan(StyleSpan(textStyles), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                contentSp.setSpan(ClickListenerSpan(ProtocolLinkListener(this, 2)), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                contentSp.setSpan(ForegroundColorSpan(highlightColor), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                termsTv.text = contentSp
            } catch (throwable: Throwable) {
                CommonLog.e("safeThrowable", throwable)
            }
            // A transparent highlight keeps the pressed link from drawing a coloured background
            // while LinkMovementMethod handles the tap.
            termsTv.highlightColor = Color.TRANSPARENT
            // 要想让 ClickableSpan 生效，必须要设置 MovementMethod
            termsTv.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Throwable) {
            AppLog.error(e)
        }
    }

    /**
     * UI work runs in lifecycleScope, which uses the main dispatcher, because the callback thread
     * is not known here. A failed or empty response hides the whole banner area. Otherwise the
     * carousel is rebuilt from the response, minus the pack banners (bannerType 1) once a pack was
     * bought.
     */
    private fun requestBanner() {
        PayApiService.getPayChannelBanners { dto ->
            lifecycleScope.launch {
                if (dto.isFailure || dto.data == null || dto.data!!.isEmpty()) {
                    getBinding().layoutBanner.visibility = View.GONE
                    return@launch
                } else {
                    getBinding().layoutBanner.visibility = View.VISIBLE
                }
                val bannerPaddingHorizontal = ResourceUtils.dpToPx(6f)
                val bannerMarginHorizontal = ResourceUtils.dpToPx(6f)
                val bannerList = mutableListOf<PayChannelBannerResponse>()
                if (!fromBuyPack) {
                    bannerList.addAll(dto.data!!)
                } else {
                    // After a pack purchase, pack banners stay filtered out on every later
                    // rebuild, since fromBuyPack is never reset.
                    bannerList.addAll(dto.data!!.filter { it.bannerType != 1 })
                }
                getBinding().bannerView
                    .setAdapter(PayChannelBannerAdapter())
                    .setIndicatorStyle(2)
                    .setIndicatorSliderGap(
                        ResourceUtils.dpToPx(3f)
                    )
                    .setIndicatorGravity(
                        0
                    )
                    .setIndicatorHeight(
                        ResourceUtils.dpToPx(3f)
                    )
                    .setIndicatorMargin(
                        0, 0, 0,
                        ResourceUtils.dpToPx(6f)
                    )
                    .setIndicatorSliderColor(
                        ResourceUtils.getColor(StringIds.bannerIndicatorNormal)
                        , ResourceUtils.getColor(StringIds.bannerIndicatorChecked)
                    )
                    .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // The page index points into the list last given to create, so after
                            // removeBuyPackBanners it indexes the filtered list.
                            val shownList = getBinding().bannerView.data as List<PayChannelBannerResponse>
                            // bannerShownIds makes each banner id reported once per activity, even
                            // when the carousel is rebuilt or pages are revisited.
                            if (bannerShownIds.contains(shownList[position].id)) {
                                return
                            }
                            AppEventReporter.reportBannerShow(shownList[position].id)
                            bannerShownIds.add(shownList[position].id)
                        }
                    })
                    .setRtlMode(
                        AppCommonSp.isArabicLanguage()
                    )
                    .setPadding(bannerMarginHorizontal, bannerPaddingHorizontal)
                    .create(bannerList)
                // The first banner is reported here directly too; the shared set stops a second
                // report if the page callback also fires for it.
                if (bannerList.isNotEmpty()) {
                    if (!bannerShownIds.contains(bannerList[0].id)) {
                        AppEventReporter.reportBannerShow(bannerList[0].id)
                        bannerShownIds.add(bannerList[0].id)
                    }
                }
            }
        }
    }

    /**
     * A missing balance shows 0, and values from 10^13 upward are capped in the label.
     */
    private fun requestTotalCoins() {
        AppLog.infoWithTag("requestTotalCoins", "requestTotalCoins")
        PayApiService.getWalletBalance { dto ->
            AppLog.infoWithTag("requestTotalCoins", "result = $dto")
            lifecycleScope.launch {
                val balance: Long = if (dto.data == null) {
                    0
                } else {
                    dto.data!!.balance
                }
                // E.g. 9999999999999 is shown as is, while 10000000000000 shows "9999999999999+".
                if (balance < 10000000000000L) {
                    getBinding().tvBalance.text = balance.toString()
                } else {
                    getBinding().tvBalance.text = "9999999999999+"
                }
            }
        }
    }

    /**
     * Spinner is cleared before the sender check, so a channel result for any sender ends the
     * loading state. An empty list returns early and leaves the adapter's old data.
     */
    @Subscribe
    fun channelResult(result: PayApiService.ChannelResult) {
        setLoading(false)
        val resultStr = result.sender.toString()
        if (!resultStr.contains(localClassName)) {
            return
        }
        if (result.list == null || result.list.isEmpty()) {
            return
        }
        AppLog.infoWithTag("channelResult", "size = " + result.list.size)
        lifecycleScope.launch {
            val channels: MutableList<GalvavikPayChannel> = ArrayList<GalvavikPayChannel>()
            for (channel: PChannel in result.list) {
                channels.add(
                    GalvavikPayChannel(channel = channel)
                )
            }
            // first() cannot throw here because the empty list returned above; the first channel
            // is selected, expanded and used for the initial goods request.
            channels.first().select = true
            adapter?.setDataList(channels)
            selectedChannel = channels.first()
            // Setting goodsRequestChannel to the same channel makes the goods from the following
            // request attach to it.
            goodsRequestChannel = selectedChannel
            val channelInfo = selectedChannel?.channel
            channelInfo?.let {
                AppEventReporter.reportRechargeChannelClick(
                    source,
                    it.channelId,
                    it.methodId
                )
                PayApiService.requestGoodsList(
                    classTag,
                    it.channelId,
                    it.methodId
                )
            }
        }
    }

    /**
     * An empty goods list, or no selected channel, only shows a toast and leaves the channels
     * unchanged.
     */
    @Subscribe
    fun goodListResult(result: PayApiService.GoodsListResult) {
        setLoading(false)
        val resultStr = result.sender.toString()
        if (!resultStr.contains(localClassName)) {
            return
        }
        if (result.list == null || result.list.isEmpty() || selectedChannel == null) {
            ToastUtil.showToast(
                ResourceUtils.getString(
                    ResourceIds3.goodsListEmpty
                )
            )
            return
        }
        val goods: MutableList<GalvavikCoinProduct> = ArrayList<GalvavikCoinProduct>()
        for (good: Goods in result.list.orEmpty()) {
            goods.add(GalvavikCoinProduct(good))
        }
        // Goods attach to the channel whose goods were last requested. Requests set
        // goodsRequestChannel before being sent.
        (goodsRequestChannel ?: selectedChannel)?.child = goods
        adapter?.notifyDataSetChanged()
    }

    /**
     * The pack banners are removed whatever the result holds. After one second the channels,
     * balance and banners are requested again; the last two switch back to the main thread through
     * lifecycleScope before touching views.
     */
    @Subscribe
    fun purchaseResult(result: PayApiService.PurchaseResult) {
        AppLog.infoWithTag("purchaseResult", result.toString())
        removeBuyPackBanners()
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            PayApiService.ensurePayToken(this@RechargeActivity) {
                PayApiService.requestChannelList(classTag)
            }
            requestTotalCoins()
            requestBanner()
        }
    }

    /**
     * After the toast, the spinner stays until the reloaded channel list arrives through
     * channelResult.
     */
    @Subscribe
    fun refreshPayTokenEvent(event: PayApiService.RefreshPayTokenEvent) {
        ToastUtil.showToastRes(
            ResourceIds3.payTokenRefreshTip
        )
        setLoading(true)
        PayApiService.ensurePayToken(this@RechargeActivity) {
            PayApiService.requestChannelList(classTag)
        }
    }

    /**
     * Null until onViewBindingCreated builds it, so calls made through it before then do nothing.
     */
    private var adapter: PayChannelAdapter? = null
    /**
     * Last channel the user tapped, or the first channel after a channel result; goodListResult
     * requires it to be non-null.
     */
    private var selectedChannel: GalvavikPayChannel? = null
    /**
     * Channel that the most recent goods request was sent for.
     */
    private var goodsRequestChannel: GalvavikPayChannel? = null
    private var source: Int = 0

    /**
     * Does nothing when no ad is ready; after showing, the pending tap is cleared so a later READY
     * event does not show the ad again.
     */
    private fun showRewardAd() {
        if (!rewardAd.isReady) {
            return
        }
        rewardAd.showAd()
        waitingForAd = false
    }

    /**
     * When no ad is ready the tap is remembered in waitingForAd, and the REWARD_AD_READY event
     * from the listener shows the ad once it loads.
     */
    private fun showRewardAdOrLoad() {
        if (rewardAd.isReady) {
            showRewardAd()
        } else {
            waitingForAd = true
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.adLoadingTip))
            loadRewardAd()
        }
    }

    private val adTag: String = "RechargeActivity_AD"
    /**
     * Created on first use, with this activity, for the REWARD_RECHARGE ad unit.
     */
    private val rewardAd: MaxRewardedAd by lazy {
        MaxRewardedAd.getInstance(ADType.REWARD_RECHARGE.value, this)
    }
    /**
     * True only between a video-product tap with no ready ad and the ad being shown, a load or
     * display failure event, or an SDK init event.
     */
    private var waitingForAd = false
    /**
     * A fresh RewardAdListener is set before every load, and nothing is loaded until AdInitManager
     * reports the SDK initialized.
     */
    private fun loadRewardAd() {
        AppLog.infoWithTag(adTag, "loadRechargeRewardAd")
        if (!AdInitManager.isInitialized()) {
            return
        }
        rewardAd.setListener(RewardAdListener())
        rewardAd.loadAd()
    }

    private fun destroyRewardAd() {
        rewardAd.destroy()
        waitingForAd = false
    }

    /**
     * Nested without inner, so it holds no activity reference and reports back only by posting
     * events: failures post RechargeAdLoadFailedEvent, a load posts REWARD_AD_READY and a reward
     * posts REWARD_AD_COMPLETE.
     */
    class RewardAdListener : MaxRewardedAdListener {
        private val tag = "MyAdListener"
        override fun onAdClicked(maxAd: MaxAd) {
            Log.d(tag, "onAdClicked: $maxAd")
        }

        override fun onAdDisplayFailed(
            maxAd: MaxAd,
            maxError: MaxError
        ) {
            Log.d(tag, "onAdDisplayFailed: $maxAd")
            RechargeAdLoadFailedEvent().post()
        }


        override fun onAdDisplayed(maxAd: MaxAd) {
            Log.d(tag, "onAdDisplayed: $maxAd")
            AppEventReporter.reportAdCardShow(1116, ADType.REWARD_RECHARGE.value, 1)
        }

        override fun onAdHidden(maxAd: MaxAd) {
            Log.d(tag, "onAdHidden: $maxAd")
        }

        override fun onAdLoadFailed(p0: String, p1: MaxError) {
            Log.d(tag, "onAdLoadFailed: p0----->$p0,p1----->$p1")
            RechargeAdLoadFailedEvent().post()
        }

        override fun onAdLoaded(maxAd: MaxAd) {
            Log.d(tag, "onAdLoaded: $maxAd")
            RewardRechargeAdPrepareEvent(RewardAdPrepareEventType.REWARD_AD_READY).post()
        }

        override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {
            Log.d(tag, "onUserRewarded: p0----->$p0,p1----->$p1")
            EventBusProxy.post(RewardRechargeAdPrepareEvent(RewardAdPrepareEventType.REWARD_AD_COMPLETE))
        }

    }

    /**
     * PREPARING is ignored, READY shows the ad only if the user is waiting, and COMPLETE claims
     * the reward from the server under the "recharge" key.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun onRewardAdPrepareEvent(rewardAdPrepareEvent: RewardRechargeAdPrepareEvent) {
        when (rewardAdPrepareEvent.rewardAdPrepareEventType) {
            RewardAdPrepareEventType.REWARD_AD_PREPARING -> {}
            RewardAdPrepareEventType.REWARD_AD_READY -> {
                if (waitingForAd) {
                    showRewardAd()
                }
            }

            RewardAdPrepareEventType.REWARD_AD_COMPLETE -> {
                //广告播放完成
                VideoRewardRequest.loadVideoReward("recharge") { dto ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (!dto.isSuccess) {
                            ToastUtil.showToast(dto.errorMsg)
                        } else {
                            // The cached config is updated in place, then read again (or created
                            // when absent) and written back with the remaining count, which is 0
                            // when the response has no data.
                            GalvavikBizMkv.getRechargeRewardAdConf()?.apply {
                                this.rewardLeftTime = dto.data?.rewardLeftTime ?: 0
                            }
                            val rechargeRewardAdConf = GalvavikBizMkv.getRechargeRewardAdConf() ?: RechargeRewardAdConf()
                            rechargeRewardAdConf.rewardLeftTime = dto.data?.rewardLeftTime ?: 0
                            GalvavikBizMkv.setRechargeRewardAdConf(
                                rechargeRewardAdConf
                            )
                            // Once no rewards remain the list is rebound, so the adapter redraws
                            // its rows after the count has been saved.
                            if ((dto.data?.rewardLeftTime ?: 0) <= 0) {
                                //重新刷新一下 列表
                                adapter?.notifyDataSetChanged()
                            }
                            // The reward toast comes half a second after the save and list
                            // refresh.
                            delay(500)
                            ToastUtil.showToast(
                                ResourceUtils.formatString(
                                    ResourceIds3.rewardReceivedFormat, dto.data?.reward
                                )
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Clears the pending tap so a later READY event does not show the ad unasked, then starts a
     * new load right away for the same ad unit, so each failure event leads to another load.
     */
    @Subscribe
    fun onRechargeAdLoadFailedEvent(result: RechargeAdLoadFailedEvent) {
        waitingForAd = false
        val maxRewardedAd =
            MaxRewardedAd.getInstance(ADType.REWARD_RECHARGE.value, this)
        maxRewardedAd?.loadAd()
    }

    /**
     * Received when the ad SDK finishes initializing, which is when loadRewardAd can pass its init
     * check.
     */
    @Subscribe
    fun onAdSdkInitEvent(adSdkInitEvent: AdListener) {
        waitingForAd = false
        loadRewardAd()
    }

    /**
     * Marks the page as after a pack purchase, so every later banner rebuild also leaves out pack
     * banners, and refreshes the balance.
     */
    @Subscribe
    fun onBuyRechargePackEvent(event: BuyPackEvent) {
        AppLog.infoWithTag("onBuyRechargePackEvent", "BuyPackEvent: $event")
        fromBuyPack = true
        requestTotalCoins()
        removeBuyPackBanners()
    }
    private var fromBuyPack: Boolean = false

    // Drops the pack banners (bannerType 1) from the shown list and hides the area when nothing is left
    private fun removeBuyPackBanners() {
        // Runs on the UI thread because it rebuilds views and may be reached from event handlers.
        // The list comes from the carousel's current data, so banners already dropped stay
        // dropped.
        UiThreadUtils.runOnUiThread(this) {
            val banners = (getBinding().bannerView.data as List<PayChannelBannerResponse>).filter { it.bannerType != 1 }
            getBinding().bannerView.create(banners)
            getBinding().layoutBanner.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    @Subscribe
    fun onClosePackageEnterEvent(event: PayApiService.ClosePackageEnterEvent) {
        // Hides the pack animation and its title.
        getBinding()?.ivDailyPackage?.visibility = View.GONE
        getBinding()?.ivDailyPackageTitle?.visibility = View.GONE
    }

    /**
     * Lives as long as the activity, so banner show reports are not repeated across carousel
     * rebuilds.
     */
    private val bannerShownIds = HashSet<Int>()

    /**
     * The ad listener is detached before the ad is destroyed, and the pack animation view is
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        rewardAd.setListener(null)
        rewardAd.setListener(null)
        BillingManager.release()
        destroyRewardAd()
        getBinding()?.ivDailyPackage?.releasePag()
    }

    @Subscribe
    fun onWalletRefreshEvent(result: PayApiService.WalletRefreshEvent) {
        // The pack entry is shown or hidden only through this wallet refresh event.
        refreshDailyPackage()
    }

    /**
     * The first-purchase pack takes priority over the daily pack. Each shown branch loads its
     * animation file from assets on the IO dispatcher, applies it on the main thread and sets a
     * click that opens the matching dialog. If neither pack is available, both views are hidden.
     */
    private fun refreshDailyPackage() {
        if (GalvavikBizMkv.getCanBuyPayPack()) {
            getBinding()?.ivDailyPackage?.visibility = View.VISIBLE
            getBinding()?.ivDailyPackageTitle?.visibility = View.VISIBLE
            getBinding()?.ivDailyPackageTitle?.setImageResource(LocaleResIds.getHintResId())
            lifecycleScope.launch(Dispatchers.IO) {
                val file = PAGFile.Load(assets, "galvavik_pag_first_package_mine.pag")
                withContext(Dispatchers.Main) {
                    getBinding()?.ivDailyPackage?.setComposition(file)
                    getBinding()?.ivDailyPackage?.setRepeatCount(-1)
                    // Playback starts only if it is not already running, so repeated wallet events
                    // do not restart it; with no binding the comparison is false and nothing
                    // plays.
                    if (getBinding()?.ivDailyPackage?.isPlaying == false) {
                        getBinding()?.ivDailyPackage?.play()
                    }
                }
            }
            getBinding()?.ivDailyPackage?.setOnClickFunction {
                RechargePackHelper.showRechargePackDialog(
                    this,
                    1142,
                    1
                )
            }
        } else if (GalvavikBizMkv.getCanBuyDailyPack() && GalvavikBizMkv.getCanShowDailyPack()) {
            //显示每日充值礼包
            getBinding()?.ivDailyPackage?.visibility = View.VISIBLE

            getBinding()?.ivDailyPackageTitle?.visibility = View.VISIBLE
            getBinding()?.ivDailyPackageTitle?.setImageResource(LocaleResIds.getTitleResId())
            lifecycleScope.launch(Dispatchers.IO) {
                val file = PAGFile.Load(assets, "galvavik_pag_daily_recharge.pag")
                withContext(Dispatchers.Main) {
                    getBinding()?.ivDailyPackage?.setComposition(file)
                    getBinding()?.ivDailyPackage?.setRepeatCount(-1)
                    if (getBinding()?.ivDailyPackage?.isPlaying == false) {
                        getBinding()?.ivDailyPackage?.play()
                    }
                }
            }
            // Because each refresh replaces the click handler, the entry always opens the dialog
            // for the branch that ran last.
            getBinding()?.ivDailyPackage?.setOnClickFunction {
                RechargePackHelper.showDailyPackDialog(
                    this@RechargeActivity,
                    1142,
                    1
                )
            }
        } else {
            getBinding()?.ivDailyPackage?.visibility = View.GONE
            getBinding()?.ivDailyPackageTitle?.visibility = View.GONE
        }
    }

    /**
     * Any mType other than 1 or 2 makes the click do nothing.
     */
    private class ProtocolLinkListener(
        activity: BaseActivity,
        private val mType: Int
    ) : BaseClickHandler(activity) {
        override fun onClick(view: View, activity: BaseActivity) {
            when (mType) {
                1 -> {
                    LinkDispatcher.dispatch(
                        activity,
                        AppCommonSp.getLinkTerms()
                    )
                }

                2 -> {
                    LinkDispatcher.dispatch(
                        activity,
                        AppCommonSp.getLinkPrivacy()
                    )
                }
            }
        }
    }

    /**
     * Named companion whose launcher property returns the companion itself, and launch forwards to
     * start. The source is put into the intent extras under "source", where onViewBindingCreated
     * reads it.
     */
    companion object Launcher {
        /** The launcher itself, for the callers that reach it as RechargeActivity.launcher. */
        val launcher: Launcher
            get() = this

        fun launch(activity: Activity?, source: Int) = start(activity, source)

        fun start(activity: Activity?, source: Int) {
            ActivityUtils.startActivityWithIntent(
                activity,
                RechargeActivity::class.java
            ) { intent: Intent -> putSource(source, intent) }
        }

        private fun putSource(source: Int, intent: Intent) {
            val bundle = Bundle()
            // Stored as a Serializable boxed Int; getIntExtra on the same key reads it back as an
            // Int.
            bundle.putSerializable("source", source)
            intent.putExtras(bundle)
        }
    }
}
