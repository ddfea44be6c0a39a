/*
 * Shows a daily recharge pack dialog. It fills in a title image chosen by language, two top
 * rewards, three accumulated rewards with their claim state, the purchased day count and the
 * validity period, and it pulses the buy button. When the pack can be bought, bindContent gets a
 * pay token and requests the channel list. channelResult picks a channel and requests the goods
 * list, and goodListResult finds the goods entry whose tags match the pack's tagId, shows the
 * dialog and puts its price on the button. The channels list filled here is handed to
 * PayChannelBottomDialog on click. A purchase result refreshes the wallet balance, posts
 * PurchaseFinishedEvent and closes the dialog.
 */
package com.galvavik.android.main.social.dialog

import org.greenrobot.eventbus.Subscribe
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikDialogDailyRechargePackBinding
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import app.settings.AppCommonSp
import app.settings.DeviceMkv
import events.PurchaseFinishedEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * source and pageType go into the show report, and source also goes into the click report and
 * PayChannelBottomDialog; dailyPackage supplies every reward, tagId, day count and period shown.
 */
class DailyRechargePackDialog constructor(
    private val source: Int = 0,
    private val pageType: Int = 1,
    private val dailyPackage: PayApiService.DailyPackageResponse? = null
) : BaseCenterDialogFragment() {
    /**
     * Stays null until bindContent binds the view, so every view access goes through a safe call.
     */
    private var binding: GalvavikDialogDailyRechargePackBinding? = null

    // 支付渠道数据
    private val channels = ArrayList<PayApiService.GalvavikPayChannel>()

    /**
     * Set only in onDestroy and read by animatorListener, so the loop stops restarting once the
     * dialog is destroyed.
     */
    private val animationCancelled = AtomicBoolean(false)
    /**
     * One set is reused for every round: animatorListener calls start() on it again each time it
     * ends.
     */
    private val pulseAnimator = AnimatorSet() // AnimatorSet 管理整个脉动流程

    /**
     * Any language other than Turkish or Arabic, English included, gets the English title image.
     */
    private fun getTitleImageRes(): Int {
        return when {
            AppCommonSp.getCurrentSupportLanguage() == Language.ENGLISH -> AppResourceIds.dailyPackTitleEnglish
            AppCommonSp.getCurrentSupportLanguage() == Language.TURKISH -> AppResourceIds.dailyPackTitleTurkish
            AppCommonSp.getCurrentSupportLanguage() == Language.ARABIC -> AppResourceIds.dailyPackTitleArabic
            else -> AppResourceIds.dailyPackTitleEnglish
        }
    }

    /**
     * 初始化脉动动画
     */
    private fun initAnimations() {
        // When the pack cannot be bought, the button does not pulse.
        if (!GalvavikBizMkv.canBuyDailyPack) {
            return
        }

        // 创建放大动画（0.8秒）
        val scaleXUp = ObjectAnimator.ofFloat(binding?.tvButton, "scaleX", 1f, 1.1f, 0.94f, 1.02f, 1f)
        val scaleYUp = ObjectAnimator.ofFloat(binding?.tvButton, "scaleY", 1f, 1.1f, 0.94f, 1.02f, 1f)

        // 设置动画时长
        pulseAnimator.duration = 800
        // startDelay applies on every start(), including the restarts from the listener, so each
        // round takes 800 ms of waiting plus 800 ms of pulse, and the first pulse begins about
        // 1000 ms after bindContent because of the extra 200 ms delay.
        pulseAnimator.startDelay = 800 // 间隔0.8s后开始下一轮

        // 同时播放 X 和 Y 方向的缩放动画
        pulseAnimator.playTogether(
            scaleXUp, scaleYUp
        )
        // 延迟 200ms 后启动动画
        lifecycleScope.launch {
            // The listener below is added while this coroutine is suspended, so it is in place
            // before the first start.
            delay(200)
            pulseAnimator.start()
        }
        // 监听动画结束，循环播放
        pulseAnimator.addListener(animatorListener)
    }

    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        // cancel() also ends up here, which is why onDestroy sets the flag before cancelling.
        override fun onAnimationEnd(animation: Animator) {
            // 检查是否取消，没有取消则继续循环
            if (!animationCancelled.get()) {
                pulseAnimator.start()
            }
        }
        override fun onAnimationCancel(animation: Animator) {

        }
    }

    /**
     * Records that the pack was shown today and reports the page view before any view is bound.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        DeviceMkv.setTodayShowDailyPackage()

        AppEventReporter.reportDailyGiftBagPageShow(source,pageType)

        binding = GalvavikDialogDailyRechargePackBinding.bind(view)

        // 设置标题图片
        binding?.ivTitle?.setImageResource(getTitleImageRes())

        // 设置顶部商品数据
        try {
            // Indexes 0 and 1 of rewards, and 0 to 2 of accumulateRewards below, are read
            // directly; a shorter list throws, the catch below logs it, and any views after the
            // failing line keep their layout values.
            PictureLoader.loadPicture(dailyPackage?.rewards?.get(0)?.img, binding?.ivTopItem1)
            PictureLoader.loadPicture(dailyPackage?.rewards?.get(1)?.img, binding?.ivTopItem2)
            // With count "3" and name "Coins" the label reads "3 Coins"; with an empty count it
            // shows only the name.
            if (TextUtils.isEmpty(dailyPackage?.rewards?.get(0)?.count)) {
                binding?.tvTopItem1?.text = dailyPackage?.rewards?.get(0)?.name + ""
            } else {
                binding?.tvTopItem1?.text =
                    dailyPackage?.rewards?.get(0)?.count + " " + dailyPackage?.rewards?.get(0)?.name
            }
            if (TextUtils.isEmpty(dailyPackage?.rewards?.get(1)?.count)) {
                binding?.tvTopItem2?.text = dailyPackage?.rewards?.get(1)?.name + ""
            } else {
                binding?.tvTopItem2?.text =
                    dailyPackage?.rewards?.get(1)?.count + " " + dailyPackage?.rewards?.get(1)?.name
            }

            // 设置底部商品数据
            PictureLoader.loadPicture(dailyPackage?.accumulateRewards?.get(0)?.img, binding?.ivBottomItem1)
            PictureLoader.loadPicture(dailyPackage?.accumulateRewards?.get(1)?.img, binding?.ivBottomItem2)
            PictureLoader.loadPicture(dailyPackage?.accumulateRewards?.get(2)?.img, binding?.ivBottomItem3)
            binding?.tvBottomItem1?.text = dailyPackage?.accumulateRewards?.get(0)?.desc + ""
            binding?.tvBottomItem2?.text = dailyPackage?.accumulateRewards?.get(1)?.desc + ""
            binding?.tvBottomItem3?.text = dailyPackage?.accumulateRewards?.get(2)?.desc + ""

            // The obtained badge shows only when that reward has a non-empty count.
            binding?.tvObtained1?.visibility = if (TextUtils.isEmpty(dailyPackage?.accumulateRewards?.get(0)?.count)) View.GONE else View.VISIBLE
            binding?.tvObtained2?.visibility = if (TextUtils.isEmpty(dailyPackage?.accumulateRewards?.get(1)?.count)) View.GONE else View.VISIBLE
            binding?.tvObtained3?.visibility = if (TextUtils.isEmpty(dailyPackage?.accumulateRewards?.get(2)?.count)) View.GONE else View.VISIBLE
            binding?.tvObtained1?.text = dailyPackage?.accumulateRewards?.get(0)?.count
            binding?.tvObtained2?.text = dailyPackage?.accumulateRewards?.get(1)?.count
            binding?.tvObtained3?.text = dailyPackage?.accumulateRewards?.get(2)?.count

            //设置领取状态
            val rewards1 = dailyPackage?.accumulateRewards?.get(0)
            // A claimed reward shows the completed text and is dimmed to half alpha; a missing or
            // unclaimed one shows the incomplete text at full alpha.
            if (rewards1 != null && rewards1.obtained) {
                binding?.tvStatusBottomItem1?.text = ResourceUtils.getString(ResourceIds3.id_task_completed)
                binding?.clBottomItem1?.alpha = 0.5f
            } else {
                binding?.tvStatusBottomItem1?.text = ResourceUtils.getString(ResourceIds3.id_task_incomplete)
                binding?.clBottomItem1?.alpha = 1f
            }
            val rewards2 = dailyPackage?.accumulateRewards?.get(1)
            if (rewards2 != null && rewards2.obtained) {
                binding?.tvStatusBottomItem2?.text = ResourceUtils.getString(ResourceIds3.id_task_completed)
                binding?.clBottomItem2?.alpha = 0.5f
            } else {
                binding?.tvStatusBottomItem2?.text = ResourceUtils.getString(ResourceIds3.id_task_incomplete)
                binding?.clBottomItem2?.alpha = 1f
            }
            val rewards3 = dailyPackage?.accumulateRewards?.get(2)
            if (rewards3 != null && rewards3.obtained) {
                binding?.tvStatusBottomItem3?.text = ResourceUtils.getString(ResourceIds3.id_task_completed)
                binding?.clBottomItem3?.alpha = 0.5f
            } else {
                binding?.tvStatusBottomItem3?.text = ResourceUtils.getString(ResourceIds3.id_task_incomplete)
                binding?.clBottomItem3?.alpha = 1f
            }

            // 设置已购天数
            binding?.tvPurchased?.text = ResourceUtils.getStringWithArg(ResourceIds3.id_transfer_tv3, dailyPackage?.accumulateDays.toString())

            // 有效期
            binding?.tvPackageTime?.text = ResourceUtils.getStringWithArg(ResourceIds3.id_transfer_tv4, dailyPackage?.period.toString())
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }


        // 关闭按钮
        binding?.ivClose?.setOnClickFunction {
            dismissDialog()
        }

        // 查看说明按钮
        binding?.ivHelp?.setOnClickFunction {
            LinkDispatcher.dispatch(
                activity,
                AppCommonSp.getDailyPackExplain()
            )
        }

        // 购买按钮
        binding?.tvButton?.setOnClickFunction {
            // Without a tagId the click does nothing, not even the click report.
            val tagId = dailyPackage?.tagId ?: ""
            if (TextUtils.isEmpty(tagId)) {
                return@setOnClickFunction
            }
            AppEventReporter.reportFirstRechargeGiftBagRechargeClick(source, tagId)
            // childFragmentManager throws when the fragment is not attached, so the click stops
            // here in that case.
            if (host == null) return@setOnClickFunction
            // channels may still be empty if channelResult has not run yet.
            PayChannelBottomDialog(tagId, channels, 3, source).show(childFragmentManager, dialogTag)
        }

        // Not buyable: the root is shown and loading is cleared right away, no pay requests are
        // sent, and the button gets a fixed text instead of a price.
        if (!GalvavikBizMkv.canBuyDailyPack) {
            binding?.rootView?.visibility = View.VISIBLE
            binding?.tvButton?.text = ResourceUtils.getString(ResourceIds3.id_transfer_tv5)
            binding?.tvButtonShadow?.visibility = View.VISIBLE
            val activity = context as? BaseActivity
            activity?.setLoading(false)
        } else {
            val activity = context as? FragmentActivity
            activity?.let {
                //请求渠道和商品
                PayApiService.ensurePayToken(it) {
                    PayApiService.requestChannelList(dialogTag)
                }
            }
        }

        // 初始化动画
        initAnimations()
    }

    override fun getLayoutResId(): Int = ResourceIds2.layoutDailyRechargePack

    @Subscribe
    fun channelResult(result: PayApiService.ChannelResult) {
        // The list is cleared at once but refilled inside the coroutine, so for a short time it
        // can be empty.
        channels.clear()
        lifecycleScope.launch {
            result.list?.forEach {
                val tmp = PayApiService.GalvavikPayChannel()
                tmp.channel = it
                channels.add(tmp)
            }
            try {
                var position = 0
                // Picks the last channel with channelId 2 and an empty methodId. For example, [id
                // 1, id 2 with "", id 2 with "x"] gives position 1; with no such channel, position
                // stays 0.
                for (i in channels.indices) {
                    if (channels[i].channel?.channelId == 2L) {
                        if (channels[i].channel?.methodId == "") {
                            position = i
                        }
                    }
                }
                // Checked before indexing: with no channels, loading is cleared and no goods
                // request is sent.
                if (channels.isEmpty()) {
                    val activity = context as? BaseActivity
                    activity?.setLoading(false)
                    return@launch
                }
                // The goods list is requested for the chosen channel and method, tagged with
                // dialogTag.
                PayApiService.requestGoodsList(
                    dialogTag,
                    channels[position].channel?.channelId,
                    channels[position].channel?.methodId,
                    scene = 5
                )
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }

    @Subscribe
    fun goodListResult(result: PayApiService.GoodsListResult) {
        // An empty goods list only shows a toast; the root is not shown and loading is not cleared
        // here.
        if (result.list.isNullOrEmpty()) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.id_tip_msg7))
            return
        }
        var isFind = false
        result.list.forEach {
            // If more than one goods entry matches, the last one sets the button text.
            if (it.tags.equals(dailyPackage?.tagId)) {
                isFind = true
                // The channel price is used when present, and priceDesc otherwise.
                val price = if (TextUtils.isEmpty(it.channelPrice)) it.priceDesc else it.channelPrice
                binding?.rootView?.visibility = View.VISIBLE
                val activity = context as? BaseActivity
                activity?.setLoading(false)
                binding?.tvButton?.text = ResourceUtils.getStringWithArg(ResourceIds3.id_transfer_tv2, price)
            }
        }
        if (!isFind) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.id_tip_msg8))
        }
    }

    /**
     * The flag is set before cancel() so that the end callback fired by cancelling does not
     * restart the set; the listener is then removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 标记取消，避免 onAnimationEnd 重新启动动画
        animationCancelled.set(true)
        pulseAnimator.cancel()
        pulseAnimator.removeListener(animatorListener)
    }

    @Subscribe
    fun purchaseResult(result: PayApiService.PurchaseResult) {
        AppLog.infoWithTag("requestTotalCoins", result.toString())
        PayApiService.getWalletBalance()
        // The finish event is posted first, then the dialog dismisses itself.
        lifecycleScope.launch {
            EventBusProxy.post(PurchaseFinishedEvent())
            dismissDialog()
        }
    }
}
