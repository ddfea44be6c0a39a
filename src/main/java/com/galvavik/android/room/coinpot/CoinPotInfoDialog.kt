/*
 * Shows a bottom-sheet coin pot with its fill level and, once the pot is full, lets the user buy
 * it open. Binding draws the controller's cached pot info, asks the controller to reload tips, and
 * starts a pay-channel fetch for the pot's tag. Channel, goods and purchase results arrive as
 * EventBus events; the channel and goods handlers drop events from other senders. tagId,
 * priceScale, payChannels and currentCoin are written by bindPotInfo and channelResult and read by
 * later callbacks, so goods only match after bindPotInfo has set tagId. A purchase result releases
 * the tag, shows a charge-result dialog and dismisses.
 */
package com.galvavik.android.room.coinpot

import org.greenrobot.eventbus.Subscribe
import dialog.LoadingDialog
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.settings.AppCommonSp
import app.lantaren.PkDataHolder
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.StyleResourceIds
import com.galvavik.android.databinding.GalvavikDialogCoinPotBinding
import com.galvavik.android.main.social.dialog.PayChannelBottomDialog
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.justpay.api.PayApiService.GalvavikPayChannel
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import libx.android.design.dialog.ContainerDialog
import unnamed.CoinInfo

/**
 * potContext supplies pot info and tag add/remove calls; click is reported as 1 when true and 2
 * when false in analytics events.
 */
class CoinPotInfoDialog(
    private val potContext: CoinPotController? = null,
    private val click: Boolean = true
) : BaseBottomDialogFragment() {
    private var amount = 0f
    private var binding: GalvavikDialogCoinPotBinding? = null
    private var buttonAnimJob: Job? = null
    private var loadingJob: Job? = null
    private var currentCoin = 0
    private var loadingDialog: LoadingDialog? = null

    private val payChannels = ArrayList<GalvavikPayChannel>()
    private var tagId = ""
    /**
     * Discount divisor taken from CoinInfo; bindPotInfo replaces values at or below zero with 1,
     * and 1 means the price is shown as sent.
     */
    private var priceScale = 1.0f
    /**
     * Full progress bar width in pixels; the fill width is this times the fill fraction.
     */
    private val progressWidth = DensityUtils.dp2px(183f)
    /**
     * One set shared by the pulse loop; onDismiss and purchaseResult cancel it.
     */
    private var animatorSet = AnimatorSet()

    /**
     * Picks the title image for the current language; any language not listed falls back to
     * English.
     */
    private val languageTitleRes: Int
        get() = when (AppCommonSp.currentSupportLanguage) {
            Language.ENGLISH -> AppResourceIds.coinPotTitleEnglish
            Language.TURKISH -> AppResourceIds.coinPotTitleTurkish
            Language.ARABIC -> AppResourceIds.coinPotTitleArabic
            Language.INDIA_HI -> AppResourceIds.coinPotTitleHindi
            else -> AppResourceIds.coinPotTitleEnglish
        }

    /**
     * An empty id does nothing. The spinner only appears after 200 ms, and setPayLoading(false)
     * cancels that job, so a fast reply never shows it. The channel list is requested with
     * dialogTag once a pay token is ensured, and the result comes back through channelResult.
     */
    private fun fetchChannel(id: String) {
        if (!TextUtils.isEmpty(id)) {
            loadingJob?.cancel()
            loadingJob = lifecycleScope.launch {
                delay(200)
                setPayLoading(true)
            }
            (context as? FragmentActivity)?.let {
                PayApiService.ensurePayToken(it) {
                    PayApiService.requestChannelList(dialogTag)
                }
            }
        }
    }

    /**
     * Builds the loading dialog lazily once a context exists; a show request with no dialog
     * returns silently, and a hide also cancels any pending delayed show.
     */
    private fun setPayLoading(show: Boolean) {
        if (loadingDialog == null && context != null) {
            loadingDialog = LoadingDialog(context!!, StyleResourceIds.loadingDialogStyle)
        }

        if (show) {
            var loadingDialog2 = loadingDialog ?: return
            loadingDialog2.show()
        } else {
            loadingJob?.cancel()
            loadingDialog?.dismiss()
        }
    }

    /**
     * Pulses the button on both axes, 800 ms long after an 800 ms start delay, then restarts the
     * same set every 800 ms. Any earlier loop is cancelled first, so repeated bindPotInfo calls
     * don't run parallel loops.
     */
    private fun startButtonAnim(btn: View) {
        val animator = ObjectAnimator.ofFloat(btn, "scaleX", 1.0f, 1.1f, 0.94f, 1.02f, 1.0f)
        val animator2 = ObjectAnimator.ofFloat(btn, "scaleY", 1.0f, 1.1f, 0.94f, 1.02f, 1.0f)

        animatorSet.duration = 800
        animatorSet.setStartDelay(800)
        animatorSet.playTogether(animator, animator2)
        animatorSet.start()

        buttonAnimJob?.cancel()
        buttonAnimJob = lifecycleScope.launch {
            repeat(Int.MAX_VALUE) {
                delay(800)
                animatorSet.start()
            }
        }
    }

    /**
     * Arabic mirrors the rule icon. The cached info is drawn first and then refreshed by loadTips.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogCoinPotBinding.bind(view)
        val binding2 = binding ?: return
        if (AppCommonSp.isArabicLanguage()) {
            binding2.ivRule.scaleX = -1.0f
        }
        binding2.ivRule.setOnClickFunction { 
            (context as? FragmentActivity)?.let { 
                CoinPotRuleDialog().showInActivity(it, "CoinPotRuleDialog")
            }
        }
        bindPotInfo(potContext?.getCoinPotInfo())
        // Captured before the reload so the callback can tell whether tagId changed; e.g. cached
        // tag "a" reloaded as "b" triggers fetchChannel("b"), while an unchanged tag avoids a
        // second fetch. With no cached info this stays "", and the immediate fetch below is
        // skipped.
        val currentTag = tagId
        potContext?.loadTips(true) { info ->
            this.bindPotInfo(info.popups)
            if (!TextUtils.equals(currentTag, this.tagId)) {
                fetchChannel(this.tagId)
            }
        }
        fetchChannel(currentTag)
    }

    @Subscribe
    fun channelResult(result: PayApiService.ChannelResult) {
        // Ignores results whose sender text does not contain this class name, so requests made
        // elsewhere are not handled here.
        if (!result.sender.toString().contains(CoinPotInfoDialog::class.java.name)) return

        AppLog.infoWithTag(dialogTag, "channelResult : " + result.list?.size)
        payChannels.clear()
        // With no channels, loading is hidden and payChannels stays empty, so the open button's
        // callback later returns early.
        if (result.list == null || result.list.isEmpty()) {
            setPayLoading(false)
            return
        }
        // Each raw channel is wrapped so payChannels can be handed to PayChannelBottomDialog.
        lifecycleScope.launch {
            for (pChannel in result.list) {
                val galvavikPayChannel = GalvavikPayChannel()
                galvavikPayChannel.channel = pChannel
                payChannels.add(galvavikPayChannel)
            }
            try {
                // Prefer the last channel with id 2 and an empty method id, otherwise the first one
                var i3 = 0
                for (i2 in payChannels.indices) {
                    if (payChannels[i2].channel?.channelId == 2L && payChannels[i2].channel?.methodId == "") {
                        i3 = i2
                    }
                }
                // Goods are requested for the chosen channel and arrive in goodListResult; e.g.
                // ids 1, 2 with method "x", 2 with empty method pick index 2, and no match keeps
                // index 0.
                PayApiService.requestGoodsList(dialogTag, payChannels[i3].channel?.channelId, payChannels[i3].channel?.methodId, null, 5)
            } catch (th: Throwable) {
                CommonLog.e("safeThrowable", th)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.dialogCoinPot
    }

    @Subscribe
    fun goodListResult(result: PayApiService.GoodsListResult) {
        if (!result.sender.toString().contains(CoinPotInfoDialog::class.java.name)) return
        // Loading ends whatever the list holds; an empty list only shows a toast.
        setPayLoading(false)
        if (result.list == null || result.list!!.isEmpty()) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.goodsListEmpty))
            return
        }
        var find = false
        for (goods in result.list!!) {
            if (goods.tags == tagId) {
                find = true
                // The channel price wins over priceDesc when present. The loop keeps the
                // characters before the first digit, e.g. "US$4.99" gives "US$".
                val strFmt = if (TextUtils.isEmpty(goods.channelPrice)) goods.priceDesc else goods.channelPrice
                val builder = StringBuffer()
                for (element in strFmt.orEmpty()) {
                    if (Character.isDigit(element)) {
                        break
                    }
                    builder.append(element)
                }
                // Without a discount the button and description use the prices as sent.
                if (priceScale == 1f) {
                    binding?.btnOpen?.text = ResourceUtils.formatString(ResourceIds3.openWithPrice, goods.priceDesc.toString())
                    binding?.tvDes?.text = ResourceUtils.formatString(ResourceIds3.coinPotPriceDesc, strFmt)
                } else {
                    // The undiscounted price is rebuilt from micros; e.g. 4,990,000 micros with
                    // priceScale 0.5 gives "9.98", shown as "US$9.98" beside the discounted button
                    // price.
                    val strFormat = String.format("%.2f", (goods.originalPriceAmountMicros / 1000000f / priceScale));
                    val reBuildPrice =  "" + builder + strFormat
                    binding?.btnOpen?.text = ResourceUtils.formatString(ResourceIds3.openWithPrice, strFmt)
                    binding?.tvDes?.text = ResourceUtils.formatString(ResourceIds3.coinPotPriceDesc, reBuildPrice)
                }

                // Reported once for each goods item whose tag matches.
                AppEventReporter.reportPiggybankCardShow(tagId, potContext?.getTagId() ?: "", amount, if (click) 1 else 2)
            }
        }
        // Toasts only when no goods item carried the current tagId.
        if (!find) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.goodsNotFound))
        }
    }

    /**
     * Does nothing before the view is bound or with null info, so pushed updates before
     * bindContent are dropped.
     */
    fun bindPotInfo(coinInfo: CoinInfo?) {
        if (binding == null || coinInfo == null) return
        currentCoin = coinInfo.curCoins
        tagId = coinInfo.tagId
        priceScale = coinInfo.discount
        if (priceScale <= 0f) {
            priceScale = 1f
        }
        binding!!.ivTopTitle.setImageResource(languageTitleRes)
        binding!!.tvCurrentCoin.text = coinInfo.curCoins.toString()
        // The maximum is current plus remaining coins; e.g. 300 current and 700 left shows
        // "300/1000".
        binding!!.tvMaxCoin.text = ResourceUtils.getString(ResourceIds3.maxCoinLabel) + ": " + coinInfo.curCoins + "/" + (coinInfo.leftCoins + coinInfo.curCoins)
        // Width is set after a post so the layout params exist; e.g. 300 of 1000 gives 30% of
        // progressWidth, and a full pot always fills the bar.
        DensityUtils.post(this) {
            binding!!.viewProgress.layoutParams.width =
                ((if (coinInfo.isFull) 1f else (coinInfo.curCoins / (coinInfo.curCoins.toFloat() + coinInfo.leftCoins))) * progressWidth).toInt()
        }
        if (coinInfo.isFull) {
            binding!!.ivCoinNoFull.setImageResource(AppResourceIds.coinPotFull)
            binding!!.btnOpen.setBackgroundResource(AppResourceIds.openButtonEnabledBg)
            binding!!.btnOpen.setTextColor(ResourceUtils.getColor(StringIds.openButtonEnabledText))
            startButtonAnim(binding!!.btnOpen)
            binding!!.btnOpen.setOnClickFunction {
                setPayLoading(true)
                // The channel picker opens only if the tag was added, channels are loaded and the
                // fragment is still attached to a host.
                potContext?.addTag(coinInfo.tagId) { success ->
                    setPayLoading(false)
                    if (host == null || payChannels.isEmpty() || !success) return@addTag
                    AppEventReporter.reportPiggybankOpenClick(
                        coinInfo.tagId,
                        potContext!!.getTagId(),
                        amount,
                        if (click) 1 else 2
                    )
                    PayChannelBottomDialog(tagId, payChannels, 2, 1120, 5).show(childFragmentManager, dialogTag)
                }
            }
        } else {
            binding!!.ivCoinNoFull.setImageResource(AppResourceIds.coinPotNotFull)
            binding!!.btnOpen.setBackgroundResource(AppResourceIds.openButtonDisabledBg)
            binding!!.btnOpen.setTextColor(ResourceUtils.getColor(StringIds.openButtonDisabledText))
            // A pot that isn't full only disables clicks; the listener set on a full pot stays
            // attached.
            binding!!.btnOpen.setClickable(false)
        }
    }

    /**
     * Stops the pulse and its loop and closes any loading dialog so none outlives the sheet.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        animatorSet.cancel()
        buttonAnimJob?.cancel()
        loadingDialog?.dismiss()
        // Cleared so a later setPayLoading builds a fresh dialog.
        loadingDialog = null
    }

    @Subscribe
    fun purchaseResult(result: PayApiService.PurchaseResult) {
        AppLog.infoWithTag(dialogTag, "purchaseResult : $result")
        potContext?.removeTag(tagId) { success ->
            AppLog.infoWithTag(dialogTag, "report pay result : $success")
        }
        animatorSet.cancel()
        (context as? FragmentActivity)?.let {
            CoinPotChargeResultDialog(currentCoin).showInActivity(it, "CoinPotChargeDialog")
        }
        lifecycleScope.launch {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.purchaseSuccess))
            dismissDialog()
        }
    }

    override fun onCreateDialog(bundle: Bundle?): ContainerDialog {
        val onCreateDialog = super.onCreateDialog(bundle)
        // Zero dim leaves the screen behind the sheet at full brightness.
        onCreateDialog.window?.setDimAmount(0f)
        return onCreateDialog
    }

    @Subscribe
    fun updatePage(holder: PkDataHolder) {
        bindPotInfo(holder.data)
    }
}
