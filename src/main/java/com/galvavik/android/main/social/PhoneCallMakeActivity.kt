/*
 * Runs the outgoing voice call screen: it shows the callee, rings until the call is answered,
 * counts the talk time, and shows the price or a low-balance warning. The screen never drives the
 * call engine directly. It posts ZegoCallBackEvent commands (init, calling, connected, mute,
 * speaker, finish, cancel) and reacts to bus events for call status changes, engine readiness,
 * payment notices and wallet refreshes. The accepted flag is the shared state: it is read from the
 * intent and set by an Accept status, and it decides whether the ring plays, whether the 60 second
 * timeout closes the screen, whether the clock runs and how hang-up ends the call. With from set
 * to normal the screen places a new call; any other from value skips dialing and resumes the clock
 * from the passed duration when accepted is true.
 */
package com.galvavik.android.main.social

import org.greenrobot.eventbus.Subscribe
import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.ClickHelper
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils.dpToPx
import com.base.sys.utils.ResourceUtils.resourceColor
import com.base.sys.utils.ResourceUtils.resourceString
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikActivityPhoneCallBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.event.SystemPhoneCallEvent
import com.galvavik.android.main.social.event.VoiceCallPaymentNotify
import com.galvavik.android.main.social.event.ZegoCallBackEvent
import com.galvavik.android.main.social.event.ZegoGlobalEvent
import com.galvavik.android.main.social.event.ZegoInitSuccess
import com.galvavik.android.main.social.event.ZegoNoAnswerEvent
import com.galvavik.android.main.social.model.DirectVideoCallPaymentInfo
import com.galvavik.android.main.social.model.VoiceCallModel
import com.galvavik.android.main.social.model.VoiceCallStatusChangeForClientModel
import com.galvavik.android.main.social.widget.MatchingFloatingView
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import click.ViewActionListener
import unnamed.VoiceCallOuterClass.EndReason
import unnamed.VoiceCallOuterClass.VoiceCallStatus

/**
 * Uses fields such as fromUser, toUser, voiceCall, payInfo, duration, from, noMoneyDuration and
 * the mic and speaker flags, which it does not declare itself. Clicks come back through
 * ViewActionListener.
 */
class PhoneCallMakeActivity : PhoneCallBaseActivity<GalvavikActivityPhoneCallBinding>(), ViewActionListener {

    companion object {
        /**
         * Extra keys written by putArguments. The value "normal" under from marks a fresh outgoing
         * call.
         */
        const val INTENT_EXTRA_FROM_USER = "from_user"
        const val INTENT_EXTRA_TO_USER = "to_user"
        const val INTENT_EXTRA_VOICE_CALL = "voiceCall"
        const val INTENT_EXTRA_PAY_INFO = "pay_info"
        const val INTENT_EXTRA_FROM = "from"
        const val INTENT_EXTRA_VALUE_FROM_NORMAL = "normal"
        const val INTENT_EXTRA_DURATION = "duration"
        const val INTENT_EXTRA_VOICE_MIC = "voice_mic"
        const val INTENT_EXTRA_VOICE_SPEAKER = "voice_speaker"
        const val INTENT_EXTRA_ACCEPT = "Accept"
        const val INTENT_EXTRA_NO_MONEY_DURATION = "noMoneyDuration"

        /**
         * Packs every call argument into extras and starts the screen, then plays phone_call_enter
         * with no exit animation. A null activity skips the transition override through the safe
         * call.
         */
        fun start(
            activity: Activity?,
            fromUser: UserInfo?,
            toUser: UserInfo?,
            voiceCall: VoiceCallModel?,
            from: String = INTENT_EXTRA_VALUE_FROM_NORMAL,//默认为PhoneCallMakeActivity自己拨打
            duration: Long = 0,//已接通时长，毫秒
            mic: Boolean = true,
            speaker: Boolean = false,
            accept: Boolean = false,
            noMoneyduration: Long = 0,
            payInfo: DirectVideoCallPaymentInfo? = null,
        ) {
            ActivityUtils.startActivityWithIntent(
                activity,
                PhoneCallMakeActivity::class.java
            ) {
                it.putArguments(
                    fromUser, toUser, voiceCall,
                    payInfo,from, duration,
                    mic, speaker, accept, noMoneyduration
                )
            }
            activity?.overridePendingTransition(R.anim.phone_call_enter, 0)

        }

        /**
         * from and duration go in through putSerializable, so they travel as a String and a boxed
         * Long. The flags and noMoneyDuration use the typed putters, and accept is read back with
         * getBooleanExtra.
         */
        private fun Intent.putArguments(
            fromUser: UserInfo?,
            toUser: UserInfo?,
            voiceCall: VoiceCallModel?,
            payInfo: DirectVideoCallPaymentInfo?,
            from: String,
            duration: Long,
            voiceMic: Boolean,
            voiceSpeaker: Boolean,
            accept: Boolean,
            noMoneyDuration: Long,
        ) {
            this.putExtras(Bundle().apply {
                putSerializable(INTENT_EXTRA_FROM_USER, fromUser)
                putSerializable(INTENT_EXTRA_TO_USER, toUser)
                putSerializable(INTENT_EXTRA_VOICE_CALL, voiceCall)
                putSerializable(INTENT_EXTRA_PAY_INFO, payInfo)
                putSerializable(INTENT_EXTRA_FROM, from)
                putSerializable(INTENT_EXTRA_DURATION, duration)
                putBoolean(INTENT_EXTRA_VOICE_MIC, voiceMic)
                putBoolean(INTENT_EXTRA_VOICE_SPEAKER, voiceSpeaker)
                putBoolean(INTENT_EXTRA_ACCEPT, accept)
                putLong(INTENT_EXTRA_NO_MONEY_DURATION, noMoneyDuration)
            })
        }

    }

    /**
     * Scratch values, rewritten on every clock tick in showTime.
     */
    private var days: Long = 0
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0
    /**
     * Starts from the accept extra, so a reopened call that is already answered skips the ring and
     * is not closed by the timeout.
     */
    private var accepted = false
    private var soundPool: SoundPool? = null
    /**
     * Stream of the looping ring. It is -1 until playback starts, and Accept and onDestroy use it
     * to stop the ring.
     */
    private var soundStreamId = -1

    // 通话结束时，取消showTime
    private var showTimeJob: Job? = null

    // 余额不足倒计时
    private var rechargeCountDownJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to run before super.onCreate so the call theme applies to the window and to
        // the views built afterwards.
        setTheme(R.style.PhoneCallTheme)
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the clock and the recharge countdown and frees the ring player, so no loop
        // outlives the screen. With soundPool set to null, a late load callback's play call yields
        // -1.
        showTimeJob?.cancel()
        soundPool?.stop(soundStreamId)
        soundPool?.release()
        soundPool = null
        rechargeCountDownJob?.cancel()
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikActivityPhoneCallBinding,
        savedInstanceState: Bundle?
    ) {
        super.onViewBindingCreated(viewBinding, savedInstanceState)
        AppLog.infoWithTag("engine mic speaker", "mic = $voiceMic speaker =${voiceSpeaker}")
        accepted = intent.getBooleanExtra(INTENT_EXTRA_ACCEPT, false)
        // A selected mic icon means the mic is off, and a selected trumpet icon means the speaker
        // is off; onViewClick and zegoInitSuccess keep that meaning.
        viewBinding.ivMic.setSelected(!voiceMic);
        viewBinding.ivTrumpet.setSelected(!voiceSpeaker)
        ClickHelper.setOnClickListeners(
            this,
            viewBinding.ivHangUp,
            viewBinding.ivMic,
            viewBinding.ivTrumpet,
            viewBinding.ivMini,
            viewBinding.tvRecharge
        )
        // With no callee, the avatar and name stay as laid out.
        toUser?.run {
            viewBinding.idAvatar.loadAvatar(avatar)
            viewBinding.idAvatar.setAvatarMargin(dpToPx(6f))
            viewBinding.tvMatchingName.text = name
        }
        // Fresh call: after 400 ms the engine is told to initialise and then to place the call, in
        // that order, inside one runnable.
        if (from == INTENT_EXTRA_VALUE_FROM_NORMAL) {
            viewBinding.ivMic.postDelayed({
                ZegoCallBackEvent(
                    ZegoGlobalEvent.EVENT_INIT,
                    null,
                    fromUser,
                    toUser,
                    MatchingFloatingView.VoiceFromType.TYPE_FROM_CALL_MAKE,
                    null,
                    payInfo = payInfo
                ).post()

                ZegoCallBackEvent(
                    ZegoGlobalEvent.EVENT_CALLING,
                    null,
                    fromUser,
                    toUser,
                    MatchingFloatingView.VoiceFromType.TYPE_FROM_CALL_MAKE,
                    null,
                    voiceCall = voiceCall,
                    payInfo = payInfo
                ).post()
            }, 400)

            // Sixty seconds later the screen closes unless an Accept status has set accepted. The
            // job runs in GlobalScope, so leaving the screen does not cancel it.
            GlobalScope.launch {
                delay(60000)
                if (accepted.not()) {
                    finish()
                }
            }
        } else {
            // Reopened call: the clock resumes from the passed duration, but only if accepted came
            // in as true.
            showTime()
        }

        // Rings only while the call is not yet accepted.
        initSoundPool()

        // A non-zero noMoneyDuration means the balance was already running low, so the warning
        // countdown resumes with that many seconds.
        if (noMoneyDuration != 0L) {
            beginRechargeTimeCountDown(noMoneyDuration)
        }
        updatePriceDisplay()
    }

    // 处理展示价格
    private fun updatePriceDisplay() {
        // 当前用户是付费方
        if (GalvavikConfigSp.isCurrentUser(payInfo?.payUID)) {
            // A zero or missing pay amount leaves the price bar hidden.
            if (payInfo?.pay != null && payInfo?.pay?.amount != 0L) {
                binding.tvPriceStar.text = resourceString(R.string.call_price_pay_label)
                // The price reads as the amount, a slash and the unit text; an amount of 30 gives
                // "30/" followed by the unit string.
                binding.tvPrice.text = "${payInfo?.pay?.amount}/${resourceString(R.string.call_price_unit)}"
                binding.ivImageType.setImageResource(R.drawable.ic_call_price_pay)
                binding.clCallPrice.visibility = View.VISIBLE
                binding.tvPrice.setGradientColors(
                    resourceColor(R.color.call_price_pay_start),
                    resourceColor(R.color.call_price_pay_end),
                    true
                )
            }
        }
        // 当前用户是收款方
        if (GalvavikConfigSp.isCurrentUser(payInfo?.incomeUID)) {
            // When the user is both payer and payee, this branch runs last and its text wins. A
            // zero or missing income amount leaves the payer display as it is.
            if (payInfo?.income == null || payInfo?.income?.amount == 0L) return

            binding.tvPriceStar.text = resourceString(R.string.call_price_income_label)
            binding.tvPrice.text =
                "${payInfo?.income?.amount}/${resourceString(R.string.call_price_unit)}"
            binding.ivImageType.setImageResource(R.drawable.ic_call_price_income)
            binding.clCallPrice.visibility = View.VISIBLE
            binding.tvPrice.setGradientColors(
                resourceColor(R.color.call_price_income_start),
                resourceColor(R.color.call_price_income_end),
                true
            )
        }
    }

    /**
     * Ticks once a second. Each pass adds 1000 ms to duration, splits it into days, hours, minutes
     * and seconds with days folded into hours, and writes HH : MM : SS, or MM : SS while under an
     * hour. For example, 3,725,000 becomes 3,726,000, which is 1 h 2 min 6 s and shows "01 : 02 :
     * 06"; 59,000 becomes 60,000 and shows "01 : 00". The first value appears at once, one second
     * ahead of the passed duration.
     */
    private fun showTime() {
        // Nothing runs for a negative duration or before the call is answered, so an early
        // ZegoInitSuccess does not start the clock.
        if (duration < 0 || accepted.not()) {
            return
        }
        showTimeJob = lifecycleScope.launch {
            // Runs until the job is cancelled by onDestroy or by the lifecycle scope.
            repeat(Int.MAX_VALUE) {
                duration += 1000
                days = duration / (24 * 60 * 60 * 1000)
                hours = (duration - days * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                minutes = (duration - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000)) /
                        (60 * 1000)
                seconds = (duration - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000) -
                        minutes * (60 * 1000)) / 1000
                val hoursTemp = hours + days * 24
                var hoursStr: String
                var minutesStr: String
                var secondsStr: String
                // Two-digit padding turns 7 into "07"; values above 99 keep all their digits.
                hoursStr = if (hoursTemp > 9) {
                    "${hoursTemp}"
                } else {
                    "0${hoursTemp}"
                }
                minutesStr = if (minutes > 9) {
                    "${minutes}"
                } else {
                    "0${minutes}"
                }
                secondsStr = if (seconds > 9) {
                    "${seconds}"
                } else {
                    "0${seconds}"
                }
                if (hoursTemp > 0) {
                    binding.tvMatchingTime.text = "$hoursStr : $minutesStr : $secondsStr"
                } else {
                    binding.tvMatchingTime.text = "$minutesStr : $secondsStr"
                }

                delay(1000)
            }
        }
    }

    /**
     * Status changes for the call drive the screen. A null status, or any status not listed, is
     * ignored.
     */
    @Subscribe
    fun matchingResult(event: VoiceCallStatusChangeForClientModel) {
        if (event.newStatus != null) {
            when (event.newStatus) {
                // Answered: record it, hand the new call model to the engine as EVENT_CONNECTED
                // and silence the ring. The clock is not started here; showTime runs from
                // zegoInitSuccess.
                VoiceCallStatus.Accept -> {
                    accepted = true
                    voiceCall = event.voiceCall
                    ZegoCallBackEvent(
                        ZegoGlobalEvent.EVENT_CONNECTED,
                        null,
                        fromUser,
                        toUser,
                        MatchingFloatingView.VoiceFromType.TYPE_FROM_CALL_MAKE,
                        null,
                        voiceCall = event.voiceCall,
                        payInfo = payInfo
                    ).post()
                    soundPool?.stop(soundStreamId)
                }

                VoiceCallStatus.Reject -> {
                    ToastUtil.showToast(resourceString(R.string.call_rejected))
                    finish()
                }

                VoiceCallStatus.Busy -> {
                    ToastUtil.showToast(resourceString(R.string.call_busy))
                    finish()
                }

                // No answer closes the screen without a toast, unlike reject, busy and finish.
                VoiceCallStatus.NotAnswer -> finish()
                VoiceCallStatus.Finish -> {
                    ToastUtil.showToast(resourceString(R.string.call_finished))
                    finish()
                }

                else -> {
                }
            }
        }
    }

    /**
     * A system phone call closes this screen.
     */
    @Subscribe
    fun systemPhoneCallEvent(event: SystemPhoneCallEvent) {
        finish()
    }

    /**
     * Returns false for back handling; the hang-up button goes through onBackKeyPressed.
     */
    override fun isBackEnabled(): Boolean {
        return false;
    }

    /**
     * Mic and speaker taps flip the icon first and then send the opposite of its new state as
     * enable. Tapping an unselected mic selects it and posts enable = false, which mutes.
     */
    override fun onViewClick(view: View?, clickSource: Int) {
        val id = view?.id

        if (id == binding.ivMic.id) {
            binding.ivMic.setSelected(!binding.ivMic.isSelected)
            ZegoCallBackEvent(
                ZegoGlobalEvent.EVENT_MUTE_MICROPHONE,
                null,
                null,
                null,
                MatchingFloatingView.VoiceFromType.TYPE_FROM_CALL_MAKE,
                null,
                enable = !binding.ivMic.isSelected,
                payInfo = payInfo
            ).post()
        } else if (id == binding.ivTrumpet.id) {
            binding.ivTrumpet.setSelected(!binding.ivTrumpet.isSelected)
            ZegoCallBackEvent(
                ZegoGlobalEvent.EVENT_AUDIO_ROUTE_TO_SPEAKER,
                null,
                null,
                null,
                MatchingFloatingView.VoiceFromType.TYPE_FROM_CALL_MAKE,
                null,
                enable = !binding.ivTrumpet.isSelected,
                payInfo = payInfo
            ).post()
        } else if (id == binding.ivHangUp.id) {
            onBackKeyPressed()
        } else if (id == binding.ivMini.id) {
            // Minimise closes only this screen. It posts no finish or cancel event and calls no
            // end API.
            finish()
        } else if (id == binding.tvRecharge.id) {
            // Opens recharge with the value 1153 passed as given.
            RechargeActivity.start(this, 1153)
        }
    }

    /**
     * Asks before hanging up. The confirm button only dismisses the dialog and keeps the call; the
     * cancel button dismisses it and ends the call through endCall.
     */
    override fun onBackKeyPressed() {
        AppConfirmDialog.Builder()
            .setTitle(resourceString(R.string.hang_up_dialog_title))
            .setConfirmText(resourceString(R.string.hang_up_dialog_confirm))
            .setCancelText(resourceString(R.string.hang_up_dialog_cancel))
            .setConfirmBgSrc(R.drawable.bg_dialog_confirm)
            .setConfirmTextColor(resourceColor(R.color.dialog_confirm_text))
            .setCancelBgSrc(R.drawable.bg_dialog_cancel)
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                    endCall()
                }
            })
            .build()
            .showDialog(this, "AppExitDialog")
    }

    /**
     * Ends or withdraws the call and closes the screen. A missing room or user falls back to an
     * empty room ID and uid 0. An answered call, or one with talk time already counted, posts
     * EVENT_FINISH and reports finishVoiceCall. The reason is Self_Normal when the caller is the
     * current user and Side_Normal otherwise. An unanswered call instead posts
     * EVENT_MATCHING_CANCEL and calls cancelVoiceCall.
     */
    private fun endCall() {
        val roomID = voiceCall?.roomID ?: ""
        val fromUid = fromUser?.uid ?: 0L
        val toUid = toUser?.uid ?: 0L
        // duration > 0 also covers a reopened call that already has talk time even though its
        // accepted flag came in false.
        if (accepted || duration > 0) {
            AppLog.infoWithTag("ZegoGlobalEvent.EVENT_FINISH", "logoutRoom")
            ZegoCallBackEvent(
                ZegoGlobalEvent.EVENT_FINISH,
                null,
                null,
                null,
                MatchingFloatingView.VoiceFromType.TYPE_FROM_CALL_MAKE,
                null,
                payInfo = payInfo
            ).post()
            val status =
                if (GalvavikConfigSp.isCurrentUser(fromUid)) EndReason.Self_Normal else EndReason.Side_Normal
            // The end reason is sent as its protobuf enum number.
            SocialApiService.finishVoiceCall(toUid, fromUid, roomID, status.number) {
                // 忽略任何响应
            }
        } else {
            ZegoCallBackEvent(
                ZegoGlobalEvent.EVENT_MATCHING_CANCEL,
                null,
                null,
                null,
                MatchingFloatingView.VoiceFromType.TYPE_FROM_CALL_MAKE,
                null,
                payInfo = payInfo
            ).post()
            SocialApiService.cancelVoiceCall(toUid, fromUid, roomID)
        }
        finish()
    }

    @Subscribe
    fun modifyZego(event: ZegoCallBackEvent) {
        // Any EVENT_FINISH received on the bus closes the screen; every other event kind is
        // ignored here.
        when (event.event) {
            ZegoGlobalEvent.EVENT_FINISH -> finish()
            else -> {}
        }
    }

    @Subscribe
    fun zegoNoAnswerEvent(event: ZegoNoAnswerEvent) {
        // The engine reporting no answer closes the screen.
        finish()
    }

    @Subscribe
    fun zegoInitSuccess(event: ZegoInitSuccess) {
        // Engine ready: the mic and speaker buttons become clickable, the mic shows as on and the
        // speaker as off, and the clock starts if the call is already answered.
        binding.ivMic.setClickable(true)
        binding.ivTrumpet.setClickable(true)
        binding.ivMic.setSelected(false)
        binding.ivTrumpet.setSelected(true)
        showTime()
    }

    /**
     * Plays the ring only for an unanswered call. The pool allows 5 streams on the music stream,
     * and play waits for the load listener because a sound cannot play before loading finishes.
     * Any error is printed, and the call goes on silently.
     */
    private fun initSoundPool() {
        if (accepted) {
            return
        }
        try {
            soundPool = SoundPool(5, AudioManager.STREAM_MUSIC, 0)
            // If load fails or throws, the sound id is -1. The tone then loops without end (loop -1)
            // as soon as loading finishes.
            val soundId = soundPool?.load(this, R.raw.phone_call_ring, 1) ?: -1
            // 加载完成后循环播放铃声
            soundPool?.setOnLoadCompleteListener { _, _, _ ->
                soundStreamId = soundPool?.play(soundId, 2f, 2f, 0, -1, 1f) ?: -1
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Shows the low-balance warning and counts down sec seconds, replacing any countdown already
     * running. Each second, time drops by one. While it is above 0, the price bar hides and the
     * warning shows the formatted remaining time; at 0 the warning hides and the price bar
     * returns. For example, sec = 3 shows 2, then 1, then the price bar after 3 s. A sec of 0 or
     * less runs no passes, so nothing changes.
     */
    private fun beginRechargeTimeCountDown(sec: Long) {
        rechargeCountDownJob?.cancel()
        rechargeCountDownJob = lifecycleScope.launch {
            var time = sec
            // sec.toInt() sets the number of one-second passes.
            repeat(sec.toInt()) {
                delay(1000)
                time--

                if (time > 0) {
                    binding.clCallPrice.visibility = View.GONE
                    binding.clCoinsNotEnough.visibility = View.VISIBLE
                    binding.tvRechargeContent.setText(formatDurationText(time))
                } else {
                    binding.clCoinsNotEnough.visibility = View.GONE
                    binding.clCallPrice.visibility = View.VISIBLE
                }
            }
        }
        rechargeCountDownJob?.start()
    }

    @Subscribe
    fun onVoiceCallPaymentNotify(event: VoiceCallPaymentNotify) {
        AppLog.infoWithTag(
            "onVoiceCallPaymentNotify",
            "PhoneCallMakeActivity finishAfterSecond = ${event.notify.finishAfterSecond}"
        )
        // A payment notice restarts the countdown from the server's finishAfterSecond.
        beginRechargeTimeCountDown(event.notify.finishAfterSecond)
    }

    @Subscribe
    fun onWalletRefreshEvent(result: PayApiService.PurchaseResult) {
        // A purchase result ends the warning at once, restores the price bar and stops the
        // countdown.
        binding.clCoinsNotEnough.visibility = View.GONE
        binding.clCallPrice.visibility = View.VISIBLE
        rechargeCountDownJob?.cancel()
    }

    /**
     * Android 8.0 上忽略屏幕方向设置
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            AppLog.info("PublishSignalActivity, fuck, how did do it?")
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }
}
