/*
 * Runs the screen for a one-to-one voice call reached through matching: it reads the call model
 * and options from the launch intent, works out which participant is the other user, and talks to
 * the call engine here only by posting ZegoCallBackEvent messages (init, enter room, mute, speaker
 * route, finish). EventBus messages from elsewhere update the screen: status and finish events
 * close it, payment notices start a per-second recharge countdown, wallet refreshes cancel it,
 * gift messages slide in a banner that leaves after 12 seconds, and sound-level events pulse a
 * wave around the matching avatar. Two coroutine jobs in lifecycleScope keep the running call time
 * and the recharge countdown, and both are cancelled in onDestroy. Each path here that ends the
 * call calls finish, which first posts ActivityFinishEvent.
 */
package com.galvavik.android.main.social

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.Subscribe
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ActivityUtils
import com.galvavik.android.sys.EventBusProxy
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikActivityMatchingVoiceBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.widget.UserMineLabelView
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.gift.GiftLauncher
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.social.event.MineSoundLevelEvent
import com.galvavik.android.main.social.event.OtherSoundLevelEvent
import com.galvavik.android.main.social.event.SystemPhoneCallEvent
import com.galvavik.android.main.social.event.VoiceCallPaymentNotify
import com.galvavik.android.main.social.event.ZegoCallBackEvent
import com.galvavik.android.main.social.event.ZegoGlobalEvent
import com.galvavik.android.main.social.model.VoiceCallForClientModel
import com.galvavik.android.main.social.model.VoiceCallStatusChangeForClientModel
import com.galvavik.android.main.social.model.VoiceCallTimeLimitEvent
import com.galvavik.android.main.social.widget.MatchingFloatingView
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import app.gift.event.GiftNewRedEvent
import ui.carousel.ElasticInterpolator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import pageevent.ActivityFinishEvent
import report.MatchReporter
import app.settings.AppCommonSp
import unnamed.EffectMessage
import unnamed.GiftSendMessage
import unnamed.VoiceCallOuterClass.VoiceCallStatus
import viewext.measureView

/**
 * The start avatar and name show otherUser and the end avatar and name show the signed-in user.
 * Gift, report and block actions do nothing while otherUser is null.
 */
class MatchingVoiceActivity : PhoneCallBaseActivity<GalvavikActivityMatchingVoiceBinding>() {

    companion object {

        /**
         * Does nothing when either the activity or the model is null. The model goes in as a
         * Serializable under the key data. Duration is read back in onViewBindingCreated and
         * treated as milliseconds by showTime.
         */
        fun start(
            activity: Activity?,
            voiceCallForClientModel: VoiceCallForClientModel?,
            source: Int,
            duration: Long = 0,
            mic: Boolean = true,
            speaker: Boolean = false,
            noMoneyDuration: Long = -1L
        ) {
            if (activity == null || voiceCallForClientModel == null) return
            ActivityUtils.startActivityWithIntent(activity, MatchingVoiceActivity::class.java) { intent ->
                val bundle = Bundle()
                bundle.putSerializable("data", voiceCallForClientModel)
                bundle.putInt("source", source)
                bundle.putLong("duration", duration)
                bundle.putBoolean("voice_mic", mic)
                bundle.putBoolean("voice_speaker", speaker)
                bundle.putLong("noMoneyDuration", noMoneyDuration)
                intent.putExtras(bundle)
            }
            // Applied to the launching activity right after the start call, so the enter animation
            // replaces its default transition. The 0 gives the outgoing activity no exit
            // animation.
            activity.overridePendingTransition(R.anim.activity_enter, 0)
        }
    }

    /**
     * Null when the intent carried no usable model. onViewBindingCreated then returns right after
     * setting the mic and speaker icons, so no events are posted, no click listeners are bound and
     * no timer starts.
     */
    private var callModel: VoiceCallForClientModel? = null
    /**
     * The participant who is not the signed-in user. It stays null when neither side qualifies.
     */
    private var otherUser: UserInfo? = null
    /**
     * The launch source, reused for the match report, the profile extras and the gift-icon
     * launcher.
     */
    private var source: Int = 0


    override fun onViewBindingCreated(binding: GalvavikActivityMatchingVoiceBinding, savedInstanceState: Bundle?) {
        super.onViewBindingCreated(binding, savedInstanceState)
        // The as? cast yields null rather than throwing when the extra is missing or of another
        // type.
        callModel = intent.getSerializableExtra("data") as? VoiceCallForClientModel?
        source = intent.getIntExtra("source", 0)

        // A missing extra gives -1, while start defaults to 0. showTime adds 1000 before its first
        // display, so -1 first shows 00 : 00 and 0 first shows 00 : 01.
        duration = intent.getLongExtra("duration", -1)

        // A selected icon means off, since selected is the inverse of the enabled flag. onMicClick
        // and onTrumpetClick keep this by posting enable = !isSelected.
        binding.ivMic.isSelected = !voiceMic
        binding.ivTrumpet.isSelected = !voiceSpeaker


        if (callModel == null) return
        AppLog.infoWithTag(tag, callModel.toString())
        // A side qualifies when its uid is neither 0 nor the signed-in uid. The to-side check runs
        // second, so when both sides qualify toUserInfo wins.
        if (callModel?.fromUserInfo?.uid != 0L && callModel?.fromUserInfo?.uid != GalvavikConfigSp.uid) {
            otherUser = callModel?.fromUserInfo
        }
        if (callModel?.toUserInfo?.uid != 0L && callModel?.toUserInfo?.uid != GalvavikConfigSp.uid) {
            otherUser = callModel?.toUserInfo
        }
        // EVENT_INIT is posted before the room is entered. EVENT_ENTER_ROOM follows only when the
        // model carries a roomID.
        ZegoCallBackEvent(
            event = ZegoGlobalEvent.EVENT_INIT,
            fromUser = fromUser,
            toUser = toUser,
            fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH
        ).post()
        // Must run after otherUser is chosen, because it reads otherUser's avatar, name and
        // labels.
        bindCallerInfo(callModel)

        binding.ivHangUp.setOnClickFunction { onHangUpClick(it) }
        binding.idAvatarStart.setOnClickFunction { onStartAvatarClick(it) }
        binding.idAvatarEnd.setOnClickFunction { onEndAvatarClick(it) }
        binding.ivMic.setOnClickFunction { onMicClick(binding, it) }
        binding.ivTrumpet.setOnClickFunction { onTrumpetClick(binding, it) }
        binding.ivReport.setOnClickFunction { showMoreMenu(it) }
        binding.tvRecharge.setOnClickFunction { onRechargeClick(it) }
        binding.ivClose.setOnClickFunction { onCloseClick(it) }

        callModel?.voiceCall?.roomID?.let {
            ZegoCallBackEvent(
                event = ZegoGlobalEvent.EVENT_ENTER_ROOM,
                roomId = it,
                fromUser = fromUser,
                toUser = toUser,
                fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH,
                voiceCall = callModel?.voiceCall
            ).post()
        }
        binding.ivGiftIcon.setOnClickFunction { onGiftIconClick(it) }
        // The match is reported only when another user was found.
        otherUser?.let { _otherUser ->
            MatchReporter().report(source, _otherUser.uid)
        }
        // The call timer starts right away from the intent's duration.
        showTime()
        // Any non-zero value calls beginRechargeTimeCountDown. A negative one, such as -1, runs no
        // ticks but still cancels an earlier countdown job.
        if (noMoneyDuration != 0L) {
            beginRechargeTimeCountDown(noMoneyDuration)
        }
        // Shows the price line from the model's payInfo. A ticking countdown hides it again on
        // each tick.
        updatePrice()
    }

    /**
     * Every finish posts ActivityFinishEvent before the activity closes, including those from
     * endCall and from the event subscribers.
     */
    override fun finish() {
        EventBusProxy.post(ActivityFinishEvent())
        super.finish()
    }

    /**
     * days, hours, minutes and seconds are scratch values written only by showTime on each tick.
     */
    private var days: Long = 0

    private var hours: Long = 0

    private var minutes: Long = 0

    private var seconds: Long = 0

    /**
     * Holds the call-time loop so that onDestroy can cancel it.
     */
    private var timeCountdownJob:Job?=null

    /**
     * At most one recharge countdown runs at a time. beginRechargeTimeCountDown cancels the
     * previous job before launching another, and onWalletRefreshEvent cancels it outright.
     */
    private var rechargeCountdownJob:Job?=null

    /**
     * 启动或更新充值倒计时
     */
    private fun beginRechargeTimeCountDown(sec: Long) {
        rechargeCountdownJob?.cancel() // 取消之前的倒计时
        var time = sec

        // Runs sec ticks one second apart, and each tick comes after its delay, so nothing changes
        // during the first second. Example with sec = 3: after 1 s time is 2 and the
        // not-enough-coins banner shows formatDurationText(2) with the price line hidden. After 2
        // s it shows 1. After 3 s time is 0, the banner hides and updatePrice restores the price
        // line.
        rechargeCountdownJob = lifecycleScope.launch {
            repeat(sec.toInt()) {
                delay(1000L)
                time--

                if (time > 0) {
                    binding.clCoinsNotEnough.visibility = View.VISIBLE
                    binding.tvRechargeContent.text = formatDurationText(time)
                    binding.clCallPrice.visibility = View.GONE
                } else {
                    binding.clCoinsNotEnough.visibility = View.GONE
                    updatePrice()
                }
            }
        }
        rechargeCountdownJob?.start()
    }

    /**
     * Loops for Int.MAX_VALUE ticks, in effect until the job is cancelled. Each tick adds 1000 ms
     * to duration, updates the text and then waits a second, so the display is updated before each
     * wait.
     */
    private fun showTime() {
        timeCountdownJob = lifecycleScope.launch {
            repeat(Int.MAX_VALUE) {
                duration += 1000L
                // Splits duration into days, hours, minutes and seconds, then folds the days back
                // into totalHours. Example: 3,726,000 ms gives 1 h, 2 min and 6 s and shows 01 :
                // 02 : 06. 90,000,000 ms gives days 1 and hours 1, which shows 25 : 00 : 00.
                days = duration / (1000 * 60 * 60 * 24)
                hours = (duration - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                minutes = (duration - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
                seconds =
                    (duration - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000
                val totalHours = hours + days * 24
                // Values under 10 get a leading zero, and values of 100 hours or more print all
                // their digits. Under one hour only minutes and seconds show, for example 00 : 45.
                val showHours = if (totalHours > 9) totalHours.toString() else "0$totalHours"
                val showMinutes = if (minutes > 9) minutes.toString() else "0$minutes"
                val showSeconds = if (seconds > 9) seconds.toString() else "0$seconds"
                if (totalHours > 0) {
                    binding.tvMatchingTime.text = "$showHours : $showMinutes : $showSeconds"
                } else {
                    binding.tvMatchingTime.text = "$showMinutes : $showSeconds"
                }
                delay(1000L)
            }
        }
    }

    private fun updatePrice() {
        // payInfo is re-read from callModel on every call, so each caller redraws from the model.
        payInfo = callModel?.payInfo

        // The signed-in user counts as the payer when isCurrentUser matches payUID, and then sees
        // the pay icon, pay label and pay amount. Anyone else sees the income icon, label and
        // amount. A missing amount counts as 0.
        val price = if (GalvavikConfigSp.isCurrentUser(payInfo?.payUID)) {
            binding.ivImageType.setImageResource(R.drawable.ic_call_price_pay)
            binding.tvPriceStar.text = ResourceUtils.resourceString(R.string.call_price_pay_label)
            payInfo?.pay?.amount ?: 0L
        } else {
            binding.tvPriceStar.text = ResourceUtils.resourceString(R.string.call_price_income_label)
            binding.ivImageType.setImageResource(R.drawable.ic_call_price_income)
            payInfo?.income?.amount ?: 0L
        }
        // Example: an amount of 50 shows 50/ followed by the unit string. A price of 0 hides the
        // whole price line.
        binding.tvPrice.text = price.toString() + '/' + ResourceUtils.resourceString(R.string.call_price_unit)
        binding.clCallPrice.visibility = if (price != 0L) View.VISIBLE else View.GONE
    }

    /**
     * The reply path from the gift banner. The second GiftLauncher argument is true when the
     * banner's gift came from someone else. The colour code chosen in onReceiveSendGiftEvent, 1002
     * or 1004, is passed in the source position instead of the activity's own source.
     */
    private fun onSendGiftClick(
        view: View?,
        activity: MatchingVoiceActivity,
        giftInfo: GiftSendMessage,
        source: Int
    ) {
        otherUser?.let { _otherUser ->
            GiftLauncher.start(
                activity,
                GalvavikConfigSp.uid != giftInfo.fromUID,
                source,
                _otherUser.uid
            ) { _, bean, count ->
                AppLog.info("MatchingVoiceActivity send Gift: $bean, count:$count")
            }
        }
    }

    /**
     * Ends the call at once, without the confirmation dialog that the close button and back key
     * show.
     */
    private fun onHangUpClick(view: View) {
        endCall()
    }

    /**
     * Report and block both act on otherUser and dismiss the sheet only when otherUser is set. Any
     * other option type does nothing.
     */
    private fun showMoreMenu(view: View?) {
        val dialog = BottomOptionDialog(OptionDialogFactory.buildReportBlockOptions())
        dialog.show(supportFragmentManager, fragmentTag)
        dialog.setOnOptionClick { v, position, t, optionType ->
            when (optionType) {
                OptionDialogType.REPORT -> {
                    otherUser?.let { _otherUser ->
                        val uid = _otherUser.uid
                        ActivityUtils.startActivityWithIntent(this@MatchingVoiceActivity, ReportActivity::class.java) { intent ->
                            intent.putExtra("TAG_REPORT_ID", uid)
                            intent.putExtra(
                                "TAG_REPORT_CONTENT",
                                ReportContent.VOICE_MATCH
                            )
                        }
                        dialog.dismissDialog()
                    }
                }

                OptionDialogType.BLACK -> {
                    otherUser?.let {
                        showAddBlackConfirmDialog(it.uid)
                        dialog.dismissDialog()
                    }
                }

                else -> {
                }
            }
        }
    }

    private fun onRechargeClick(view: View?) {
        RechargeActivity.start(this@MatchingVoiceActivity, 1002)
    }

    private fun onCloseClick(view: View?) {
        // Routes through the same end-call confirmation dialog as the back key.
        onBackKeyPressed()
    }

    /**
     * Unlike the banner reply, this always passes false and the activity's own source.
     */
    private fun onGiftIconClick(view: View?) {
        AppLog.info("MatchingVoiceActivity send Gift to $otherUser")
        otherUser?.let { _otherUser ->
            GiftLauncher.start(
                this@MatchingVoiceActivity,
                false,
                source,
                _otherUser.uid
            ) { _, bean, count ->
                AppLog.info("MatchingVoiceActivity send Gift: $bean, count:$count")
            }
        }
    }

    /**
     * The start avatar belongs to otherUser, matching bindCallerInfo. The end avatar opens the
     * signed-in user's own profile.
     */
    private fun onStartAvatarClick(it: View) {
        ActivityUtils.startActivityWithIntent(this@MatchingVoiceActivity, UserProfileActivity::class.java) { intent ->
            intent.putExtra("uid", otherUser?.uid)
            intent.putExtra("TAG_PROFILE_SOURCE", source)
        }
    }

    private fun onEndAvatarClick(it: View) {
        ActivityUtils.startActivityWithIntent(this@MatchingVoiceActivity, UserProfileActivity::class.java) { intent ->
            intent.putExtra("uid", GalvavikConfigSp.uid)
            intent.putExtra("TAG_PROFILE_SOURCE", source)
        }
    }

    /**
     * Toggles the icon first and then posts the new state, so enable is true exactly when the icon
     * ends up unselected.
     */
    private fun onMicClick(binding: GalvavikActivityMatchingVoiceBinding, view: View) {
        binding.ivMic.isSelected = !binding.ivMic.isSelected
        ZegoCallBackEvent(
            event = ZegoGlobalEvent.EVENT_MUTE_MICROPHONE,
            fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH,
            enable = !binding.ivMic.isSelected
        ).post()
    }

    /**
     * Same toggle-then-post order as onMicClick, here for routing audio to the speaker.
     */
    private fun onTrumpetClick(binding: GalvavikActivityMatchingVoiceBinding, view: View) {
        binding.ivTrumpet.isSelected = !binding.ivTrumpet.isSelected
        ZegoCallBackEvent(
            event = ZegoGlobalEvent.EVENT_AUDIO_ROUTE_TO_SPEAKER,
            fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH,
            enable = !binding.ivTrumpet.isSelected
        ).post()
    }

    private fun showAddBlackConfirmDialog(userId: Long) {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(R.string.block_user_title))
            .setContent(ResourceUtils.resourceString(R.string.block_user_content))
            .setConfirmText(ResourceUtils.resourceString(R.string.confirm))
            .setConfirmBgSrc(R.drawable.bg_dialog_confirm_block)
            .setCancelBgSrc(R.drawable.bg_dialog_cancel)
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                // Sends the blacklist request for userId. The reply is handled in lifecycleScope,
                // so the toast and the dismissal run on the main thread. Success needs both
                // isSuccess and a data value of true; anything else shows the server's errorMsg.
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    UserApiService.addBlacklist(userId) { data ->
                        lifecycleScope.launch {
                            if (data.isSuccess && data.data == true) {
                                ToastUtil.showToastRes(R.string.block_user_success)
                            } else {
                                ToastUtil.showToast(data.errorMsg)
                            }
                            dialog.dismissDialog()
                        }
                    }
                }
            })
            .build()
            .show(this, fragmentTag)
    }

    /**
     * A time-limit event closes the screen directly, without posting EVENT_FINISH as endCall does.
     */
    @Subscribe
    fun voiceTimeLimitSubscribe(event: VoiceCallTimeLimitEvent) {
        finish()
    }

    /**
     * Posts EVENT_FINISH with isHangUp set, then closes the screen.
     */
    private fun endCall() {
        ZegoCallBackEvent(
            event = ZegoGlobalEvent.EVENT_FINISH,
            fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH,
            isHangUp = true
        ).post()
        finish()
    }

    @Subscribe
    fun systemPhoneCallEvent(event: SystemPhoneCallEvent) {
        finish()
    }

    @Subscribe
    fun matchingResult(event: VoiceCallStatusChangeForClientModel) {
        event.newStatus?.let {
            if (it == VoiceCallStatus.Finish) {
                // Reports the current user's uid: fromUID when the current user placed the call,
                // otherwise toUID. The duration is the call time in ms.
                AppEventReporter.reportVoiceCallDuration(
                    userId = (if (GalvavikConfigSp.uid == event.voiceCall?.fromUID) event.voiceCall?.fromUID else event.voiceCall?.toUID).toString(),
                    duration = duration,
                    flag = 2
                )
                ZegoCallBackEvent(
                    event = ZegoGlobalEvent.EVENT_FINISH,
                    fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_MATCH,
                    voiceCall = event.voiceCall
                ).post()
                finish()
            }
        }
    }

    @Subscribe
    fun onGiftNewRedEvent(event: GiftNewRedEvent) {
        // INVISIBLE, rather than GONE, keeps the dot's space in the layout.
        binding.idNewRed.visibility = if (event.newGift) View.VISIBLE else View.INVISIBLE
    }

    @Subscribe
    fun onReceivePlayGiftEvent(event: EffectMessage) {
        binding.effectAnimView.play(EffectPlayBean(event.effect, event.img, 1))
    }

    @Subscribe
    fun onReceiveSendGiftEvent(event: GiftSendMessage) {
        PictureLoader.displayImage(event.img, binding.ivGift)
        // Arabic puts the count before the x and other languages put it after. For example, a
        // count of 3 shows " 3x " or " x3 ".
        if (AppCommonSp.isArabicLanguage()) {
            binding.tvCount.text = " " + event.count + "x "
        } else {
            binding.tvCount.text = " x" + event.count + " "
        }
        // Looks up the name for the current language code. A missing map or a missing entry leaves
        // giftName null.
        val giftName = event.nameTranslatesMap?.get(AppCommonSp.getCurrentSupportLanguage()?.language)
        val colorType: Int
        // Sent and received banners differ in text, gradient, background and in the colorType
        // later handed to onSendGiftClick.
        if (GalvavikConfigSp.uid == event.fromUID) {
            binding.tvGift.text = ResourceUtils.formatResourceString(R.string.gift_sent_text, giftName)
            binding.tvSend.text = ResourceUtils.resourceString(R.string.gift_sent_action)
            binding.tvSend.setGradient(
                ResourceUtils.resourceColor(R.color.gift_sent_gradient_start),
                ResourceUtils.resourceColor(R.color.gift_sent_gradient_end),
                true
            )
            binding.tvCount.setGradientColors(
                ResourceUtils.resourceColor(R.color.gift_sent_gradient_start),
                ResourceUtils.resourceColor(R.color.gift_sent_gradient_end),
                true
            )
            binding.llGiftSend.setBackgroundResource(R.drawable.source_bg_video_gift_send_receive)
            colorType = 1002
        } else {
            binding.tvGift.text = ResourceUtils.formatResourceString(R.string.gift_received_text, giftName)
            binding.tvSend.text = ResourceUtils.resourceString(R.string.gift_received_action)
            binding.tvSend.setGradient(
                ResourceUtils.resourceColor(R.color.gift_received_gradient_start),
                ResourceUtils.resourceColor(R.color.gift_received_gradient_end),
                true
            )
            binding.tvCount.setGradientColors(
                ResourceUtils.resourceColor(R.color.gift_received_gradient_start),
                ResourceUtils.resourceColor(R.color.gift_received_gradient_end),
                true
            )
            binding.llGiftSend.setBackgroundResource(R.drawable.source_bg_video_gift_receive)
            colorType = 1004
        }
        // Each gift replaces this listener, so the reply button acts on the latest gift.
        binding.tvSend.setOnClickFunction {
            onSendGiftClick(it, this, event, colorType)
        }
        playEntryAnimation()
    }

    override fun isBackEnabled(): Boolean {
        return false
    }

    /**
     * The theme is set before super.onCreate so that it is in place when the views are inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.MatchingVoiceTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The effect view is stopped while binding is still usable. The two jobs are cancelled
        // after super.onDestroy.
        binding.effectAnimView.stop(true)
        super.onDestroy()
        timeCountdownJob?.cancel()
        rechargeCountdownJob?.cancel()
    }

    @Subscribe
    fun modifyZego(event: ZegoCallBackEvent) {
        when (event.event) {
            ZegoGlobalEvent.EVENT_FINISH -> {
                finish()
            }
            else->{}
        }
    }

    private fun bindCallerInfo(data: VoiceCallForClientModel?) {
        // Does nothing for a null model.
        data?.let {
            binding.idAvatarEnd.loadAvatar(GalvavikConfigSp.userInfo?.avatar)
            binding.idAvatarStart.loadAvatar(otherUser?.avatar)
            binding.tvMatchingEnd.text = GalvavikConfigSp.userInfo?.name
            binding.tvMatchingStart.text = otherUser?.name

            if (otherUser?.labels.isNullOrEmpty()) {
                binding.labelLayout.visibility = View.GONE
            } else {
                // Label rows are limited to the screen width minus 32 dp and 200 dp. Example: a
                // 1080 px screen with those terms at 96 and 600 px leaves 384 px per row.
                val labelLayoutWidth = ResourceUtils.screenWidth() - ResourceUtils.dpToPx(32f) - ResourceUtils.dpToPx(200f)
                var width = 0
                var index = 1
                for (i in otherUser?.labels?.indices!!) {
                    // Each label is built and measured before it is placed. The label that would
                    // open a third row is measured but never added, and the method returns.
                    val userMineLabelView = UserMineLabelView(this)
                    otherUser?.labels?.get(i)?.let { label ->
                        userMineLabelView.bindData(label)
                    }
                    userMineLabelView.measureView()
                    width += userMineLabelView.measuredWidth
                    // When the running width reaches the limit, a new row starts with the width of
                    // the label that overflowed. That label is still added.
                    if (width >= labelLayoutWidth) {
                        index += 1
                        width = userMineLabelView.measuredWidth
                    }
                    // at most two rows of labels
                    if (index > 2) {
                        return
                    }
                    binding.labelLayout.addView(userMineLabelView)

                    // Stops after the sixth label. Example: a 300 px limit with 120 px labels adds
                    // four, since the fifth would open a third row.
                    if (i >= 5) break
                }
            }
        }
    }

    @Subscribe
    fun onVoiceCallPaymentNotify(event: VoiceCallPaymentNotify) {
        AppLog.infoWithTag("onVoiceCallPaymentNotify", "PhoneCallMakeActivity finishAfterSecond = ${event.notify.finishAfterSecond}")
        beginRechargeTimeCountDown(event.notify.finishAfterSecond)
    }

    @Subscribe
    fun onWalletRefreshEvent(result: PayApiService.PurchaseResult) {
        noMoneyDuration = -1L
        rechargeCountdownJob?.cancel()
        binding.clCoinsNotEnough.visibility = View.GONE
        updatePrice()
    }

    @Subscribe
    fun otherSoundLevelEvent(beat: OtherSoundLevelEvent) {
        // The PAG file is loaded on Dispatchers.Default for every event, then attached and played
        // on the main thread with a repeat count of 1. This handler drives the start avatar's
        // shadow, which belongs to the other user.
        lifecycleScope.launch(Dispatchers.Default) {
            val pagFile = PAGFile.Load(assets, "galvavik_invite_dialog_wave.pag")
            withContext(Dispatchers.Main) {
                binding.idAvatarShadowStart.setComposition(pagFile)
                binding.idAvatarShadowStart.setRepeatCount(1);
                binding.idAvatarShadowStart.play()
            }
        }
    }

    @Subscribe
    fun mineSoundLevelEvent(beat: MineSoundLevelEvent) {
        // Same as otherSoundLevelEvent, but on the end avatar's shadow, which belongs to the
        // signed-in user.
        lifecycleScope.launch(Dispatchers.Default) {
            val pagFile = PAGFile.Load(assets, "galvavik_invite_dialog_wave.pag")
            withContext(Dispatchers.Main) {
                binding.idAvatarShadowEnd.setComposition(pagFile)
                binding.idAvatarShadowEnd.setRepeatCount(1);
                binding.idAvatarShadowEnd.play()
            }
        }
    }

    override fun onBackKeyPressed() {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(R.string.end_call_title))
            .setContent(ResourceUtils.resourceString(R.string.end_call_content))
            .setConfirmText(ResourceUtils.resourceString(R.string.confirm))
            .setConfirmBgSrc(R.drawable.bg_dialog_confirm_end_call)
            .setConfirmTextColor(ResourceUtils.resourceColor(R.color.end_call_confirm_text))
            .setCancelBgSrc(R.drawable.bg_dialog_cancel)
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                // endCall runs before the dialog is dismissed. The other button only closes the
                // dialog, and the call continues.
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    endCall()
                    dialog.dismissDialog()
                }
            })
            .build()
            .show(this, fragmentTag)
    }

    /**
     * The same instance is passed to both postDelayedOnMain and removeCallbacksOnMain, so a new
     * gift's removal call targets the exit that the previous gift scheduled.
     */
    val giftAnimRunnable: Runnable = Runnable { showGiftAnimation() }

    private fun playEntryAnimation() {
        // Runs first so that the old 12 s timer does not send out a banner that a newer gift has
        // just brought in.
        removeCallbacksOnMain(giftAnimRunnable)
        binding.clGift.visibility = View.VISIBLE
        val translateAnim = AnimationUtils.loadAnimation(
            this@MatchingVoiceActivity,
            if (AppCommonSp.isArabicLanguage()) R.anim.gift_enter_rtl else R.anim.gift_enter
        )
        translateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // The count pulse and the 12000 ms exit timer both start only after the slide-in
                // has ended.
                showCountAnim(binding.tvCount)
                postDelayedOnMain(giftAnimRunnable, 12000L)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        binding.clGift.startAnimation(translateAnim)
    }

    /**
     * Slides the banner out in the direction chosen by language. Setting INVISIBLE at the end
     * keeps its layout space for the next gift.
     */
    private fun showGiftAnimation() {
        val animation = AnimationUtils.loadAnimation(
            this@MatchingVoiceActivity,
            if (AppCommonSp.isArabicLanguage()) R.anim.gift_exit_rtl else R.anim.gift_exit,
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.clGift.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        binding.clGift.startAnimation(animation)
    }

    /**
     * Scales the view from 1.0 up to 1.4 and back on both axes together over 3000 ms. A null view
     * is ignored.
     */
    fun showCountAnim(countView: View?) {
        if (countView == null) {
            return
        }
        val scaleX: ObjectAnimator =
            ObjectAnimator.ofFloat(countView, View.SCALE_X, 1.0f, 1.4f, 1.0f)
        val scaleY: ObjectAnimator =
            ObjectAnimator.ofFloat(countView, View.SCALE_Y, 1.0f, 1.4f, 1.0f)
        val animSet = AnimatorSet()
        animSet.playTogether(scaleX, scaleY)
        animSet.duration = 3000L
        animSet.interpolator = ElasticInterpolator(0.6f)
        animSet.start()
    }
}
