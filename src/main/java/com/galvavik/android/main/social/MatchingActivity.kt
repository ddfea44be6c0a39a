/*
 * Shows the waiting screen while the server looks for a voice or text match, and closes it when a
 * subscribed event arrives. Launcher.start packs the type, source, speed and pay flags into the
 * intent, and onViewBindingCreated reads them back to set up the price row, the speed-up button
 * and the looping animations. Only the "normal" source starts matching, after a 400 ms delay.
 * Replies from startMatching and matchSpeedUp2 are handled in lifecycleScope and end in a toast,
 * the pay-confirm, recommend or quit dialog, a UI switch, or finish. The ring sound starts in
 * onResume, pauses in onStop and is released in onDestroy.
 */
package com.galvavik.android.main.social

import org.greenrobot.eventbus.Subscribe
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.releasePag
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.StringResourceIds
import com.galvavik.android.StyleResourceIds
import com.galvavik.android.databinding.GalvavikActivityMatchingBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.dialog.MatchNoTimesDialog
import com.galvavik.android.main.social.dialog.VideoRecommendDialog
import com.galvavik.android.main.social.event.AppPausedEvent
import com.galvavik.android.main.social.event.CloseMatchingActivityEvent
import com.galvavik.android.main.social.event.MatchingSpeedEvent
import com.galvavik.android.main.social.event.SystemPhoneCallEvent
import com.galvavik.android.main.social.event.ZegoCallBackEvent
import com.galvavik.android.main.social.event.ZegoGlobalEvent
import com.galvavik.android.main.social.model.BeginTextChatContentModel
import com.galvavik.android.main.social.model.MatchErrorNotifyForClientModel
import com.galvavik.android.main.social.model.MatchTimesConfig
import com.galvavik.android.main.social.model.VoiceCallForClientModel
import com.galvavik.android.main.social.model.VoiceCallingConf
import com.galvavik.android.main.social.model.VoiceMatchPreviewEvent
import com.galvavik.android.main.social.widget.MatchingFloatingView
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.ErrorCodeChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog
import org.libpag.PAGFile
import org.libpag.PAGView
import tips.popup.MatchSpeedTipsPopup
import app.settings.DeviceMkv

/**
 * State lives in the four fields read from the intent, the lazily created ring player and the
 * three chained animator sets; savedInstanceState is not used, so a recreated page rebuilds
 * everything from the intent.
 */
class MatchingActivity : BaseMixToolbarVBActivity<GalvavikActivityMatchingBinding>() {

    companion object Launcher {

        /**
         * The keys "type", "from", "speed" and "pay" are read back in onViewBindingCreated with
         * the defaults "voice", "normal", false and false, so a null matchType ends up as "voice".
         */
        fun start(activity: Activity?, matchType: String?, from: String, speed: Boolean = false, pay: Boolean = false) {
            ActivityUtils.startActivityWithIntent(activity, MatchingActivity::class.java) {
                it.putExtra("type", matchType)
                it.putExtra("from", from)
                it.putExtra("speed", speed)
                it.putExtra("pay", pay)
            }
        }
    }

    // 匹配提示音乐
    private var ringPlayer: MediaPlayer? = null
    /**
     * Fetched together with the first ring player and used only to set MODE_NORMAL before the ring
     * starts.
     */
    private var audioManager: AudioManager? = null

    // 是否极速匹配
    private var speedUp: Boolean = false

    // 是否支付立即匹配
    private var payFlag: Boolean = false

    // 匹配类型
    private var matchType: String = "voice"

    // 页面来源
    private var fromSource: String = "normal"

    /**
     * Only anim1Set is started directly; the other two are started from the end listener of the
     * set before them.
     */
    private var anim1Set: AnimatorSet? = null
    private var anim2Set: AnimatorSet? = null
    private var anim3Set: AnimatorSet? = null

    /**
     * Any purchase result, successful or not, sends a new matching request with the current
     * matchType and payFlag, because the event payload is never read.
     */
    @Subscribe
    fun onWalletRefreshEvent(@Suppress("UNUSED_PARAMETER") event: PayApiService.PurchaseResult) {
        requestMatch()
    }

    /**
     * Closes the page without calling stopMatching or posting the cancel event.
     */
    @Subscribe
    fun onVoiceMatchPreviewEvent(@Suppress("UNUSED_PARAMETER") event: VoiceMatchPreviewEvent) {
        finish()
    }

    /**
     * pay takes precedence over speed. For example, pay=true with "text" gives 1003, pay=false and
     * speed=true with "voice" gives 1057, and both false gives 0. requestMatch reaches this
     * through pay=true and matchSpeedUp through speed=true.
     */
    private fun getPayProductCode(pay: Boolean, speed: Boolean): Int {
        if (pay) {
            return if (matchType == "text") 1003 else 1002
        }
        if (speed) {
            return if (matchType == "text") 1059 else 1057
        }
        return 0
    }

    /**
     * Returns the same values as the speed branch of getPayProductCode, for the speed-up pay
     * dialog in matchSpeedUp.
     */
    private fun getSpeedUpProductCode(): Int {
        return if (matchType == "text") 1059 else 1057
    }

    /**
     * The price row shows only when a payment config exists with a non-zero amount. A payType of 1
     * selects the star icon, label and gradient; any other value, or no config, selects the
     * default set.
     */
    private fun updatePriceViews() {
        val callingConf: VoiceCallingConf? = GalvavikBizMkv.getVoiceCallingConf()
        val payConf = callingConf?.payment
        getBinding().clCallPrice.isVisible = payConf != null && payConf.amount != 0
        getBinding().tvPrice.text = "${payConf?.amount}/${ResourceUtils.resourceString(ResourceIds.priceUnit)}"
        if (payConf?.payType == 1) {
            getBinding().ivImageType.setImageResource(AppResourceIds.starPriceIcon)
            getBinding().tvPriceStar.text = ResourceUtils.resourceString(ResourceIds.starPriceLabel)
            getBinding().tvPrice.setGradientColors(
                ResourceUtils.resourceColor(StringIds.starPriceStartColor),
                ResourceUtils.resourceColor(StringIds.starPriceEndColor),
                true
            )
        } else {
            getBinding().tvPriceStar.text = ResourceUtils.resourceString(ResourceIds.defaultPriceLabel)
            getBinding().ivImageType.setImageResource(AppResourceIds.defaultPriceIcon)
            getBinding().tvPrice.setGradientColors(
                ResourceUtils.resourceColor(StringIds.defaultPriceStartColor),
                ResourceUtils.resourceColor(StringIds.defaultPriceEndColor),
                true
            )
        }
    }

    /**
     * The launch flags are read first because the title, the auto-start, the speed-up button and
     * the price row all depend on them.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivityMatchingBinding, savedInstanceState: Bundle?) {
        matchType = intent.getStringExtra("type") ?: "voice"
        fromSource = intent.getStringExtra("from") ?: "normal"
        speedUp = intent.getBooleanExtra("speed", false)
        payFlag = intent.getBooleanExtra("pay", false)

        viewBinding.tvMatchingTitle.text = ResourceUtils.resourceString(
            if (matchType == "text") ResourceIds.textMatchingTitle else ResourceIds.voiceMatchingTitle
        )

        viewBinding.idFixedToolbar.setNavigationOnClickListener {
            showQuitDialog()
        }

        val userInfo: BaseUserInfo? = GalvavikConfigSp.getUserInfo()
        viewBinding.idAvatar.loadAvatar(userInfo?.avatar)

        // If the page is destroyed within the 400 ms delay, the lifecycleScope job is cancelled
        // and neither the matching event nor the request is sent. Other sources send no request
        // from this method.
        if (fromSource == "normal") {
            lifecycleScope.launch {
                delay(400)
                ZegoCallBackEvent(
                    ZegoGlobalEvent.EVENT_MATCHING,
                    fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH,
                    matchType = matchType
                ).post()
                requestMatch()
            }
        }

        // The mini button closes the page without stopMatching or a cancel event, unlike the stop
        // button in the quit dialog.
        viewBinding.ivMini.setOnClickFunction { finish() }

        // 初始化动画
        startRotateAnimations()
        playAvatarAnim(viewBinding.idAvatarShadow)

        updatePriceViews()
        // This config is read once and captured by the speed-up click handler below, so the
        // remaining-count check there uses this snapshot.
        val matchConf: MatchTimesConfig? = GalvavikBizMkv.getMatchTypeConfig()

        // These lines run after updatePriceViews, so the final visibility of clCallPrice depends
        // only on matchType being "voice"; speed-up is offered for every other type.
        viewBinding.llSpeedUp.isVisible = matchType != "voice"
        viewBinding.clCallPrice.isVisible = matchType == "voice"

        // 未加速继续匹配
        if (!speedUp) {
            // Without speed-up, the button is enabled and shows the remaining count, which is 0
            // when the config is missing, and the speed animation is released.
            viewBinding.llSpeedUp.setBackgroundResource(AppResourceIds.enabledButtonBg)
            viewBinding.tvSpeedUpMatch.text = ResourceUtils.resourceString(ResourceIds.speedUpMatch)
            viewBinding.llLeftTimes.isVisible = true

            viewBinding.llSpeedUp.isEnabled = true
            viewBinding.tvSpeedUpMatch.setTextColor(
                ResourceUtils.resourceColor(StringIds.speedUpTextColor)
            )
            val text = ResourceUtils.resourceStringFormat(ResourceIds.speedUpLeftTimes, matchConf?.leftSpeedCounts ?: 0)
            viewBinding.tvLeftTimes.text = text

            // 关闭动画
            viewBinding.animSpeed.releasePag()
        }

        // 已加速
        else {
            // When launched with speed on, the button is disabled and the looping speed animation
            // is loaded from assets on IO, then attached and played on Main.
            viewBinding.animSpeed.isVisible = true
            viewBinding.llSpeedUp.isEnabled = false
            viewBinding.llSpeedUp.setBackgroundResource(AppResourceIds.disabledButtonBg)
            viewBinding.tvSpeedUpMatch.text = ResourceUtils.resourceString(ResourceIds.speedingUpMatch)
            viewBinding.llLeftTimes.isVisible = false

            lifecycleScope.launch(Dispatchers.IO) {
                val speedImg: PAGFile? =
                    PAGFile.Load(assets, "galvavik_anim_match_speed.pag")

                withContext(Dispatchers.Main) {
                    viewBinding.animSpeed.setComposition(speedImg)
                    viewBinding.animSpeed.setRepeatCount(-1)
                    viewBinding.animSpeed.play()
                }
            }
        }

        // A TextView marquee scrolls only while the view is selected, so selecting it after 1000
        // ms lets a long label scroll.
        val tvSpeedUpMatch = viewBinding.tvSpeedUpMatch
        postDelayedOnMain({
            tvSpeedUpMatch.isSelected = true
            tvSpeedUpMatch.ellipsize = TextUtils.TruncateAt.MARQUEE
        }, 1000)

        // With no counts left (a missing config counts as 0), MatchNoTimesDialog is shown and its
        // callback asks for a paid speed-up; otherwise a free one is requested.
        viewBinding.llSpeedUp.setOnClickFunction {
            if ((matchConf?.leftSpeedCounts ?: 0) <= 0) {
                MatchNoTimesDialog(
                    matchConf,
                    GalvavikConfigSp.isVip(),
                    true
                ) {
                    matchSpeedUp(true)
                }.showInActivity(this@MatchingActivity, classTag)
            } else {
                matchSpeedUp(false)
            }
        }

        viewBinding.idAvatarShadow.let { playAvatarAnim(it) }

        // 播放加速匹配气泡
        startSpeedUpTip()
    }

    /**
     * The bubble shows at most once per device and only for non-voice types, where the button is
     * visible. The flag is saved before the popup appears, so closing the page during the 300 ms
     * delay still counts as shown. The popup is dismissed at 10300 ms, which leaves it on screen
     * for about 10 s.
     */
    private fun startSpeedUpTip() {
        if (!DeviceMkv.getFlag("speed_up_tip_shown", false) && matchType != "voice") {
            DeviceMkv.setFlag("speed_up_tip_shown", true)
            // 加速匹配提示pop
            val speedUpPop = MatchSpeedTipsPopup(this)
            postDelayedOnMain({
                speedUpPop.showAtAnchor(getBinding().llSpeedUp)
            }, 300)

            postDelayedOnMain({
                speedUpPop.dismiss()
            }, 10300)
        }
    }

    /**
     * lifecycleScope runs the reply handling on the main thread and skips it once the page is
     * destroyed. Replies are checked in order: counts used up, speed-up needs payment, any other
     * failure, then success.
     */
    private fun matchSpeedUp(pay: Boolean) {
        SocialApiService.matchSpeedUp2(matchType, pay) { result ->
            lifecycleScope.launch {
                AppLog.infoWithTag("matchSpeedUp", "result = $result")

                if (ErrorCodeChecker.isMatchTimesUsedUp(result.errorCode)) {
                    // Passing speed=true means the recharge button in this dialog uses 1059 for
                    // "text" and 1057 otherwise.
                    showPayConfirmDialog(speed = true)
                    return@launch
                }

                if (ErrorCodeChecker.isSpeedUpNeedPay(result.errorCode)) {
                    // The price falls back to 0 when the config is missing. One callback retries
                    // with the same pay flag; the other posts the cancel event and closes the page
                    // without calling stopMatching.
                    val matchConf = GalvavikBizMkv.getMatchTypeConfig()
                    val price = matchConf?.paySpeedPrice ?: 0
                    ErrorCodeChecker.showSpeedUpPayDialog(this@MatchingActivity, price, getSpeedUpProductCode(), {
                        matchSpeedUp(pay)
                    }, {
                        ZegoCallBackEvent(
                            ZegoGlobalEvent.EVENT_MATCHING_CANCEL,
                            fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH,
                            matchType = matchType
                        ).post()
                        finish()
                    })
                    return@launch
                }

                if (result.isFailure) {
                    ToastUtil.showToast(result.errorMsg)
                    return@launch
                }
                // On success, the button switches to the same disabled speeding state used for a
                // launch with speed=true, here with the speeding text colour as well.
                MatchingSpeedEvent(true).post()

                getBinding().llSpeedUp.isEnabled = false

                getBinding().llSpeedUp.setBackgroundResource(AppResourceIds.disabledButtonBg)
                getBinding().tvSpeedUpMatch.text = ResourceUtils.resourceString(ResourceIds.speedingUpMatch)
                getBinding().tvSpeedUpMatch.setTextColor(
                    ResourceUtils.resourceColor(StringIds.speedingUpTextColor)
                )

                getBinding().llLeftTimes.isVisible = false
                getBinding().animSpeed.isVisible = true

                lifecycleScope.launch(Dispatchers.IO) {
                    val speedImg: PAGFile? =
                        PAGFile.Load(assets, "galvavik_anim_match_speed.pag")

                    withContext(Dispatchers.Main) {
                        getBinding().animSpeed.setComposition(speedImg)
                        getBinding().animSpeed.setRepeatCount(-1)
                        getBinding().animSpeed.play()
                    }
                }
            }
        }
    }

    // 加速匹配支付
    private fun showPayConfirmDialog(pay: Boolean = false, speed: Boolean = false) {
        // The confirm side only dismisses the dialog, and opens the quit dialog when pay is true.
        // The cancel side opens RechargeActivity on the top activity with the product code, then
        // opens the quit dialog and reports the click. Any exception thrown by the dismiss or
        // quit-dialog calls is logged rather than escaping the click.
        val listener = object : AppConfirmDialog.AppConfirmDialogListener {
            override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                try {
                    dialog.dismiss()
                    if (pay) showQuitDialog()
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                val productCode = getPayProductCode(pay, speed)
                RechargeActivity.start(GalvavikApplication.getInstance().getTopActivity(), productCode)

                try {
                    showQuitDialog()
                    dialog.dismiss()
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
                // 弹窗点击埋点上报
                AppEventReporter.reportInsufficientBalanceRechargeClick(productCode)
            }
        }

        val insufficientDialog = AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.resourceString(ResourceIds.payDialogTitle))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds.payDialogConfirm))
            .setCancelText(ResourceUtils.resourceString(ResourceIds.payDialogCancel))
            .setConfirmBgSrc(AppResourceIds.enabledButtonBg)
            .setCancelBgSrc(AppResourceIds.disabledButtonBg)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.dialogConfirmTextColor))
            .setListener(listener)
            .build()

        // The dialog is non-cancelable, so only its two buttons close it. It is shown only when
        // the top activity is a FragmentActivity, but the card-show report below is sent either
        // way.
        insufficientDialog.isCancelable = false
        val currentActivity = GalvavikApplication.getInstance().getTopActivity()
        if (currentActivity is FragmentActivity) {
            insufficientDialog.showInActivity(currentActivity, classTag)
        }
        // 速匹提速余额不足弹窗弹出埋点上报
        AppEventReporter.reportInsufficientBalanceCardShow(getPayProductCode(pay, speed))
    }

    override fun isBackEnabled(): Boolean {
        return false
    }

    override fun handleBack() {
        super.handleBack()
        showQuitDialog()
    }

    /**
     * Returning true consumes the back key, so the system does not finish the activity and the
     * quit dialog decides instead.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Called from the back paths, the pay dialog and matchingErrorNotify. Each call builds and
     * shows a new non-cancelable dialog and reports one card-show.
     */
    private fun showQuitDialog() {
        val listener = object : AppConfirmDialog.AppConfirmDialogListener {
            // The confirm-text button (onCancelClick, see ViewIds) stops matching as an initiative
            // cancel and posts the cancel event before finishing.
            override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                try {
                    // 埋点上报: 弹窗点击
                    AppEventReporter.reportMatchQuitDoubleCheckClick(2)
                    dialog.dismiss()
                    // Uses the Initiative cancel code, while requestMatch uses the ERROR code.
                    SocialApiService.stopMatching(matchType, SocialApiService.MatchCancelType.Initiative.code)
                    ZegoCallBackEvent(
                        ZegoGlobalEvent.EVENT_MATCHING_CANCEL,
                        fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH,
                        matchType = matchType
                    ).post()
                    finish()
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            // The cancel-text button closes the page without calling stopMatching or posting the
            // cancel event.
            override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                try {
                    // 埋点上报: 弹窗点击
                    AppEventReporter.reportMatchQuitDoubleCheckClick(1)
                    dialog.dismiss()
                    finish()
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }
        }

        val quitDialog = AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.resourceString(ResourceIds.quitMatchingTitle))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds.quitMatchingConfirm))
            .setCancelText(ResourceUtils.resourceString(ResourceIds.quitMatchingCancel))
            .setConfirmBgSrc(AppResourceIds.enabledButtonBg)
            .setCancelBgSrc(AppResourceIds.disabledButtonBg)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.dialogConfirmTextColor))
            .setListener(listener)
            .build()

        quitDialog.isCancelable = false
        quitDialog.showInActivity(this, classTag)
        AppEventReporter.reportEvent("match_quit_doublecheck_cardshow")
    }

    // 开始匹配
    private fun requestMatch() {
        // payFlag marks a paid start. A successful reply does nothing here; the page waits until
        // one of the subscribed events closes it.
        SocialApiService.startMatching(matchType, payFlag) { result ->
            lifecycleScope.launch {
                if (ErrorCodeChecker.isMatchTimesUsedUp(result.errorCode)) {
                    // This branch runs in GlobalScope on Main, so it is not tied to the page's
                    // lifecycle. It stops matching with the ERROR code and posts the cancel event.
                    // If the config has no scroll avatars it then shows the pay-confirm dialog
                    // with pay=true; otherwise it shows VideoRecommendDialog. A missing config
                    // counts as no avatars.
                    GlobalScope.launch(Dispatchers.Main) {
                        SocialApiService.stopMatching(matchType, SocialApiService.MatchCancelType.ERROR.code)

                        ZegoCallBackEvent(
                            ZegoGlobalEvent.EVENT_MATCHING_CANCEL,
                            fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH,
                            matchType = matchType
                        ).post()

                        val callingConf: VoiceCallingConf? =
                            GalvavikBizMkv.getVoiceCallingConf()
                        val avatars: ArrayList<String> = callingConf?.scrollGirlAvatars ?: ArrayList()
                        if (avatars.isEmpty()) {
                            showPayConfirmDialog(pay = true)
                        } else {
                            VideoRecommendDialog().show(supportFragmentManager, classTag)
                        }
                    }
                    return@launch
                }

                if (result.isFailure) {
                    // Error code 1022115 also stops matching and posts one extra cancel event.
                    // Every failure shows the server message, posts the cancel event and closes
                    // the page.
                    if (result.errorCode == 1022115) {
                        SocialApiService.stopMatching(matchType, SocialApiService.MatchCancelType.ERROR.code)
                        ZegoCallBackEvent(
                            ZegoGlobalEvent.EVENT_MATCHING_CANCEL,
                            fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH,
                            matchType = matchType
                        ).post()
                    }
                    ToastUtil.showToast(result.errorMsg)
                    ZegoCallBackEvent(
                        ZegoGlobalEvent.EVENT_MATCHING_CANCEL,
                        fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH,
                        matchType = matchType
                    ).post()
                    finish()
                    return@launch
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in effect when the content views are
        // created.
        setTheme(StyleResourceIds.matchingTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * Sizes the view to the screen width with a 1125:1500 ratio, multiplying before dividing in
     * integers; a 1080 px wide screen gives 1080 * 1500 / 1125 = 1440. The try covers only the
     * synchronous part, not the launched coroutine.
     */
    private fun playAvatarAnim(view: PAGView) {
        try {
            val params = view.layoutParams
            params.width = ResourceUtils.screenWidth()
            params.height = ResourceUtils.screenWidth() * 1500 / 1125

            val animFile = if (GalvavikConfigSp.isMale()) {
                "galvavik_pag_video_matching_for_girl.pag"
            } else {
                "galvavik_pag_video_matching_for_boy.pag"
            }

            lifecycleScope.launch(Dispatchers.IO) {
                val loadAvatarAnimFile: PAGFile? = PAGFile.Load(assets, animFile)

                withContext(Dispatchers.Main) {
                    view.setComposition(loadAvatarAnimFile)
                    view.setRepeatCount(-1)
                    view.play()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 开始旋转动画
    private fun startRotateAnimations() {
        // 初始化透明度
        getBinding().ivAnim.alpha = 0.1f
        // Each dot starts at 0.1 alpha, the value its alpha animator begins and ends on, so dots 2
        // and 3 stay faint until their turn.
        getBinding().ivAnim2.alpha = 0.1f
        getBinding().ivAnim3.alpha = 0.1f

        // 开启点1动画
        anim1Set = AnimatorSet()
        // Dot 1 turns a full circle in 4500 ms while its alpha rises from 0.1 to 1 and falls back.
        // Dots 2 and 3 do the same in 4000 and 3500 ms, with dot 2 turning the other way.
        val anim1 = ObjectAnimator.ofFloat(getBinding().ivAnim, "rotation", 0f, 360f)
        val anim2 = ObjectAnimator.ofFloat(getBinding().ivAnim, "alpha", 0.1f, 1f, 0.1f)
        anim1Set?.duration = 4500
        anim1Set?.playTogether(anim1, anim2)
        anim1Set?.start()

        // 开启点2动画
        anim2Set = AnimatorSet()
        val anim3 = ObjectAnimator.ofFloat(getBinding().ivAnim2, "rotation", 360f, 0f)
        val anim4 = ObjectAnimator.ofFloat(getBinding().ivAnim2, "alpha", 0.1f, 1f, 0.1f)
        anim2Set?.duration = 4000
        anim2Set?.playTogether(anim3, anim4)

        // 开启点3动画
        anim3Set = AnimatorSet()
        val anim5 = ObjectAnimator.ofFloat(getBinding().ivAnim3, "rotation", 0f, 360f)
        val anim6 = ObjectAnimator.ofFloat(getBinding().ivAnim3, "alpha", 0.1f, 1f, 0.1f)
        anim3Set?.duration = 3500
        anim3Set?.playTogether(anim5, anim6)

        // The end listeners chain the sets 1, 2, 3 and back to 1, so only one dot moves at a time
        // and a full cycle takes 4500 + 4000 + 3500 = 12000 ms.
        anim1Set?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // 点1动画结束后，开始点2动画
                anim2Set?.start()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        anim2Set?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // 点2动画结束后，开始点3动画
                anim3Set?.start()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        anim3Set?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // 点3动画结束后，重新开始点1动画
                anim1Set?.start()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts or continues the ring that onStop paused.
        playRingMusic()
    }

    // 播放匹配中的声音
    private fun playRingMusic() {
        // The player is created once, off the main thread. ringPlayer is checked again after the
        // IO switch because another resume may have set it in the meantime; the extra player is
        // then released. If MediaPlayer.create returns null, ringPlayer stays null and the next
        // resume tries again.
        lifecycleScope.launch {
            try {
                if (ringPlayer == null) {
                    val player = withContext(Dispatchers.IO) {
                        MediaPlayer.create(this@MatchingActivity, StringResourceIds.matchingRing)
                    }
                    if (ringPlayer == null) ringPlayer = player else player?.release()
                    audioManager = (getSystemService(AUDIO_SERVICE) as? AudioManager)
                }
                // Within onResume the lifecycle is still STARTED; a stop during creation makes it
                // CREATED, and then the ring must not start.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@launch

                audioManager?.mode = AudioManager.MODE_NORMAL

                // Restarting on completion makes the ring loop. start is skipped while the player
                // is already playing, so a resume without an earlier stop does not restart it.
                ringPlayer?.setOnCompletionListener {
                    //播放完成再次循环播放
                    ringPlayer?.start()
                }
                if (ringPlayer?.isPlaying == false) {
                    ringPlayer?.start()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pausing keeps the player and its position for the start call in the next onResume.
        ringPlayer?.pause()
    }

    override fun onDestroy() {
        anim1Set?.cancel()
        anim2Set?.cancel()
        anim3Set?.cancel()
        anim1Set = null
        anim2Set = null
        anim3Set = null

        // The ring player is stopped and released, and the animator sets are cancelled before
        // their references are cleared.
        ringPlayer?.stop()
        ringPlayer?.release()
        super.onDestroy()
    }

    @Subscribe
    fun matchingErrorNotify(@Suppress("UNUSED_PARAMETER") errorNotify: MatchErrorNotifyForClientModel) {
        // A match error from the server opens the quit dialog instead of closing the page.
        showQuitDialog()
    }

    @Subscribe
    fun appOnPaused(@Suppress("UNUSED_PARAMETER") data: AppPausedEvent) {
        AppLog.infoWithTag("AppPausedEvent", "MatchingActivity appOnPaused")
        // The calling flag is cleared in storage before the page closes; stopMatching is not
        // called and no cancel event is posted.
        GalvavikBizMkv.setCalling(false)
        finish()
    }

    @Subscribe
    fun matchingTextResult(@Suppress("UNUSED_PARAMETER") data: BeginTextChatContentModel) {
        // The text and voice result handlers close the page without reading their payload.
        finish()
    }

    @Subscribe
    fun matchingResult(@Suppress("UNUSED_PARAMETER") data: VoiceCallForClientModel) {
        finish()
    }

    @Subscribe
    fun systemPhoneCallEvent(@Suppress("UNUSED_PARAMETER") data: SystemPhoneCallEvent) {
        // A system phone call closes the page without stopMatching or a cancel event.
        finish()
    }

    /**
     * 关闭「开始匹配」页面
     */
    @Subscribe
    fun closeMatchingByPhone(@Suppress("UNUSED_PARAMETER") data: CloseMatchingActivityEvent) {
        finish()
    }
}
