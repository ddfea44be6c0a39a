/*
 * Runs the receiving side of a voice call. It shows the caller's avatar and name, an elapsed-time
 * clock, microphone and speaker toggles, a price row and a low-balance recharge countdown. It
 * never drives the call engine directly: it posts ZegoCallBackEvent objects and reacts to bus
 * events for call status, engine init, payment notices, wallet refresh and system phone calls.
 * With from set to "normal" it posts init and enter-room events and starts the clock only after
 * ZegoInitSuccess arrives; any other value starts the clock at once from the inherited duration.
 * Hanging up goes through a confirm dialog, then a server request and an EVENT_FINISH post, then
 * finish().
 */
package com.galvavik.android.main.social

import org.greenrobot.eventbus.Subscribe
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.ClickHelper
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AttrIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityPhoneCallBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.event.SystemPhoneCallEvent
import com.galvavik.android.main.social.event.VoiceCallPaymentNotify
import com.galvavik.android.main.social.event.ZegoCallBackEvent
import com.galvavik.android.main.social.event.ZegoGlobalEvent
import com.galvavik.android.main.social.event.ZegoInitSuccess
import com.galvavik.android.main.social.model.DirectVideoCallPaymentInfo
import com.galvavik.android.main.social.model.VoiceCallModel
import com.galvavik.android.main.social.model.VoiceCallStatusChangeForClientModel
import com.galvavik.android.main.social.widget.MatchingFloatingView
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import click.ClickDispatcher
import click.ViewActionListener
import unnamed.VoiceCallOuterClass.EndReason
import unnamed.VoiceCallOuterClass.VoiceCallStatus

class PhoneCallReceiveActivity : PhoneCallBaseActivity<GalvavikActivityPhoneCallBinding>(), ViewActionListener {

    /**
     * Days, hours, minutes and seconds split out of duration; startTimer recomputes them on every
     * tick and they are read only within that same tick.
     */
    private var days: Long = 0
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0
    /**
     * Elapsed-time ticker. It is cancelled in onDestroy and also stops with lifecycleScope.
     */
    private var timerJob: Job? = null
    /**
     * Low-balance countdown. Each startRechargeCountDown call replaces it, and a wallet refresh
     * cancels it.
     */
    private var rechargeCountDownJob: Job? = null
    override fun isBackEnabled(): Boolean {
        return false
    }

    /**
     * The icon selected states are the inverse of the inherited voiceMic and voiceSpeaker flags,
     * which matches the click handlers below: a selected icon means the microphone is off or the
     * speaker is off.
     */
    override fun onViewBindingCreated(binding: GalvavikActivityPhoneCallBinding,  savedInstanceState: Bundle?) {
        super.onViewBindingCreated(binding, savedInstanceState)

        binding.ivMic.setSelected(!voiceMic)
        binding.ivTrumpet.setSelected(!voiceSpeaker)
        ClickHelper.setViewClickListeners(this, binding.ivHangUp, binding.ivMic, binding.ivTrumpet, binding.ivMini,binding.tvRecharge)
        fromUser?.also {
            binding.idAvatar.loadAvatar(it.avatar)
            binding.idAvatar.setAvatarMargin(ResourceUtils.dpToPx(6f))
            binding.tvMatchingName.setText(it.name)
        }
        // For a fresh call, the enter-room event is posted only when voiceCall has a roomID; the
        // clock waits for ZegoInitSuccess. Any other from value starts the clock now, continuing
        // from the inherited duration.
        if (from == "normal") {
            ZegoCallBackEvent(ZegoGlobalEvent.EVENT_INIT, fromUser = fromUser, toUser = toUser, fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_CALL_RECEIVE,  payInfo = payInfo).post()
            voiceCall?.roomID?.let {
                ZegoCallBackEvent(ZegoGlobalEvent.EVENT_ENTER_ROOM, it,fromUser, toUser, MatchingFloatingView.VoiceFromType.TYPE_FROM_CALL_RECEIVE, voiceCall = voiceCall, payInfo = payInfo).post()
            }
        } else {
            startTimer()
        }
        // Any nonzero value starts the countdown. For a negative value, 0 until duration has no
        // steps, so nothing is shown.
        if(noMoneyDuration != 0L) {

            startRechargeCountDown(noMoneyDuration)
        }
        updatePriceDisplay()
    }
    /**
     * Ticks once per second for duration seconds. Each tick decrements remaining and shows the
     * low-balance panel with the formatted remaining time while the price row is hidden but keeps
     * its space. Once remaining reaches zero, the panel is swapped back for the price row.
     * Example: with duration 3, the first tick shows 2 after one second, the second shows 1, and
     * the third hides the panel. The panel therefore appears only after the first second, and a
     * duration of 0 does nothing.
     */
    private fun startRechargeCountDown(duration: Long) {
        var remaining = duration
        if (rechargeCountDownJob != null) {
            rechargeCountDownJob?.cancel()
        }

        rechargeCountDownJob = lifecycleScope.launch {
            for (i in 0 until duration.toInt()) {
                delay(1000L)
                remaining -= 1

                if (remaining <= 0) {
                    // 倒计时结束后的UI清理
                    binding.clCoinsNotEnough.visibility =  View.GONE
                    binding.clCallPrice.visibility = View.VISIBLE
                } else {
                    // 更新倒计时UI
                    binding.clCoinsNotEnough.visibility =   View.VISIBLE
                    binding.tvRechargeContent.text = formatDurationText(remaining)
                    binding.clCallPrice.visibility = View.INVISIBLE
                }
            }
        }

        rechargeCountDownJob?.start()
    }
    /**
     * The payer branch runs first and the income branch second, so if the current user matches
     * both UIDs, the income label, amount and icon win. Example: an income amount of 60 gives
     * "60/" plus the unit string. If neither UID matches, or the matching amount is 0, clCallPrice
     * keeps whatever visibility it had.
     */
    private fun updatePriceDisplay() {
        val payInfo = this.payInfo

        val configSp = GalvavikConfigSp
        if (configSp.isCurrentUser(payInfo?.payUID)) {
            if (payInfo != null && payInfo.pay != null && payInfo.pay!!.amount != 0L) {
                binding.tvPriceStar.setText(ResourceUtils.resourceString(ResourceIds3.payStarLabel))
                binding.tvPrice.text = payInfo?.pay?.amount.toString() + "/" + ResourceUtils.resourceString(ResourceIds3.priceUnit)
                binding.ivImageType.setImageResource(AppResourceIds.payTypeIcon)
                binding.clCallPrice.setVisibility(View.VISIBLE)
            }
        }
        if (configSp.isCurrentUser(payInfo?.incomeUID)) {
            if (payInfo != null && payInfo.income != null && payInfo.income!!.amount != 0L) {
                binding.tvPriceStar.setText(ResourceUtils.resourceString(ResourceIds3.incomeStarLabel))
                binding.tvPrice.text = payInfo?.income?.amount.toString() + "/" + ResourceUtils.resourceString(ResourceIds3.priceUnit)
                binding.ivImageType.setImageResource(AppResourceIds.incomeTypeIcon)
                binding.clCallPrice.setVisibility(View.VISIBLE)
                return
            }
        }
    }

    /**
     * Branches on view?.id; the id parameter is not used.
     */
    override fun onViewClick(view: View?, id: Int) {
        when(view?.id) {
            ResourceIds.hangUpId -> {
                onBackKeyPressed()
            }
            // After the toggle, the event carries !isSelected, so a selected icon sends false
            // (microphone muted) and an unselected icon sends true.
            ResourceIds.micId -> {
                binding.ivMic.setSelected(!binding.ivMic.isSelected)
                ZegoCallBackEvent(ZegoGlobalEvent.EVENT_MUTE_MICROPHONE, null, null, null, MatchingFloatingView.VoiceFromType.TYPE_FROM_CALL_RECEIVE, null, null, !binding.ivMic.isSelected, payInfo = payInfo).post()
            }
            // Uses the same convention as the microphone: a selected icon sends false to the
            // speaker-route event.
            ResourceIds.trumpetId -> {
                binding.ivTrumpet.setSelected(!binding.ivTrumpet.isSelected)
                ZegoCallBackEvent(ZegoGlobalEvent.EVENT_AUDIO_ROUTE_TO_SPEAKER, null, null, null, MatchingFloatingView.VoiceFromType.TYPE_FROM_CALL_RECEIVE, null, null, !binding.ivTrumpet.isSelected, payInfo = payInfo).post()
            }
            // Closes only this screen. It neither ends the call nor posts any event, so the call
            // itself is left running.
            ResourceIds.miniId -> {
                finish()
            }
            // Request code 1002. Balance recovery is not read from an activity result here; it
            // arrives through the PurchaseResult subscriber.
            ResourceIds.rechargeId -> {
                RechargeActivity.launcher.launch(this, 1002)
            }
        }
    }
    /**
     * The buttons are inverted from what their names suggest: confirm only dismisses the dialog
     * and keeps the call, while cancel runs endCall. The dialog is shown under the inherited
     * dialogTag.
     */
    override fun onBackKeyPressed() {
        AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.confirmTitle))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.confirmButtonText))
            .setCancelText(ResourceUtils.resourceString(ResourceIds3.cancelButtonText))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(fragment: BaseCenterDialogFragment) {
                    fragment.dismiss()
                }

                override fun onCancelClick(fragment: BaseCenterDialogFragment) {
                    endCall()
                }
            })
            .build()
            .show(this, dialogTag)
    }

    /**
     * Raw clicks are routed through ClickDispatcher, with this activity as the ViewActionListener.
     */
    override fun onClick(view: View) {
        ClickDispatcher.dispatch(this, view)
    }

    /**
     * Adds 1000 ms before drawing, so the first value appears immediately at duration plus one
     * second, and then each later tick waits a second. Days are folded into the hour field.
     * Example: 3,725,000 ms splits into 0 days, 1 hour, 2 minutes and 5 seconds, and shows "01 :
     * 02 : 05". Below one hour only "MM : SS" is shown, and 25 hours shows "25 : ...". The shared
     * duration field is mutated in place on every tick.
     */
    private fun startTimer() {
        timerJob = lifecycleScope.launch {
            repeat(Int.MAX_VALUE) {
                duration += 1000

                days = duration / (24 * 60 * 60 * 1000)
                hours = (duration - days * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                minutes = (duration - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000)) / (60 * 1000)
                seconds = (duration - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000

                val hStr: String = (days * 24 + hours).let { if (it > 9) it.toString() else "0$it" }
                val mStr: String = minutes.let { if (it > 9) it.toString() else "0$it" }
                val sStr: String = seconds.let { if (it > 9) it.toString() else "0$it" }
                val formattedTime: String

                if ((days * 24 + hours) > 0) {
                    formattedTime = "$hStr : $mStr : $sStr"
                } else {
                    formattedTime = "$mStr : $sStr"
                }

                binding.tvMatchingTime.text = formattedTime

                delay(1000)
            }
        }
    }

    /**
     * Every status other than Finish is ignored. On Finish it shows a toast and closes without
     * calling endCall, so no server request or EVENT_FINISH is sent from here.
     */
    @Subscribe
    fun matchingResult(event: VoiceCallStatusChangeForClientModel) {
        if(event.newStatus == VoiceCallStatus.Finish) {
            ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.callEndedToast))
            finish()
        }
    }

    /**
     * Only EVENT_FINISH is acted on, and that includes the one endCall itself posts while this
     * subscriber is still registered.
     */
    @Subscribe
    fun modifyZego(event: ZegoCallBackEvent) {
        when(event.event) {
            ZegoGlobalEvent.EVENT_FINISH -> {
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * A missing room ID falls back to an empty string and missing UIDs fall back to 0. The reason
     * is Self_Normal when fromUser is the signed-in user and Side_Normal otherwise, and it is sent
     * as the enum's wire number. The screen finishes right away without waiting for the server
     * callback.
     */
    private fun endCall() {
        val roomId = voiceCall?.roomID ?: ""
        val myUid = fromUser?.uid ?: 0L
        val opponentUid = toUser?.uid ?: 0L
        val reason = (if (GalvavikConfigSp.isCurrentUser(myUid)) EndReason.Self_Normal else EndReason.Side_Normal).number
        SocialApiService.finishVoiceCall(
            opponentUid,
            myUid,
            roomId,
            reason
        ) { onEndCallResponse(it) }
        ZegoCallBackEvent(ZegoGlobalEvent.EVENT_FINISH, fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_CALL_MAKE, payInfo = payInfo).post()
        finish()
    }

    private fun onEndCallResponse(it: ResponseDTO<Any>) {
    }

    /**
     * Only timerJob is cancelled explicitly; the recharge job lives in lifecycleScope, which is
     * cancelled when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerJob?.cancel()
    }

    /**
     * Restarts the countdown using the server's finishAfterSecond, replacing any countdown already
     * running.
     */
    @Subscribe
    fun onVoiceCallPaymentNotify(event: VoiceCallPaymentNotify) {
        AppLog.infoWithTag("onVoiceCallPaymentNotify", "PhoneCallReceiveActivity finishAfterSecond = ${event.notify.finishAfterSecond}")
        startRechargeCountDown(event.notify.finishAfterSecond)

    }

    /**
     * Any purchase result, whatever its content, hides the low-balance panel, restores the price
     * row and stops the countdown.
     */
    @Subscribe
    fun onWalletRefreshEvent(result: PayApiService.PurchaseResult) {
        binding.clCoinsNotEnough.visibility = View.GONE
        binding.clCallPrice.visibility = View.VISIBLE
        rechargeCountDownJob?.cancel()
    }

    /**
     * Every SDK level other than 26 forwards the request to the platform unchanged.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Orientation requests are ignored on API 26
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            AppLog.info("PublishSignalActivity, fuck, how did do it?")
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * An incoming system phone call only closes this screen; nothing is sent to the server or the
     * call engine here.
     */
    @Subscribe
    fun systemPhoneCallEvent(event: SystemPhoneCallEvent) {
        finish()
    }

    /**
     * The second pair of setSelected calls overrides the first, so after init the microphone icon
     * is always unselected and the speaker icon selected, whatever voiceMic and voiceSpeaker hold.
     * The clock then starts and EVENT_CONNECTED is posted with the full call context.
     */
    @Subscribe
    fun zegoInitSuccess(event: ZegoInitSuccess) {
        binding.ivMic.setSelected(!voiceMic)
        binding.ivTrumpet.setSelected(voiceSpeaker)

        binding.ivMic.setSelected(false)
        binding.ivTrumpet.setSelected(true)
        startTimer()
        ZegoCallBackEvent(ZegoGlobalEvent.EVENT_CONNECTED, fromUser = fromUser, toUser = toUser, fromType = MatchingFloatingView.VoiceFromType.TYPE_FROM_CALL_RECEIVE, voiceCall = voiceCall, payInfo = payInfo).post()
    }


    companion object {
        /**
         * Returns silently if the activity, either user or the call model is null. The default
         * from value "normal" selects the fresh-call path in onViewBindingCreated, and the enter
         * animation is applied after the launch.
         */
        fun start(
            activity: Activity?,
            fromUser: UserInfo?,
            toUser: UserInfo?,
            voiceCall: VoiceCallModel?,
            from: String = "normal",
            duration: Long = 0,
            mic: Boolean = true,
            speaker: Boolean = false,
            noMoneyduration: Long = 0,
            payInfo: DirectVideoCallPaymentInfo? = null
        ) {
            if (activity == null || fromUser == null || toUser == null || voiceCall == null) return
            ActivityUtils.startActivityWithIntent(
                activity,
                PhoneCallReceiveActivity::class.java
            ) { intent: Intent ->
                putIntentExtras(
                    fromUser,
                    toUser,
                    voiceCall,
                    payInfo,
                    from,
                    duration,
                    mic,
                    speaker,
                    noMoneyduration,
                    intent
                )
            }
            activity.overridePendingTransition(AttrIds.callEnterAnim, 0)
        }

        /**
         * from and duration are stored with putSerializable, as a String and a boxed Long, while
         * the microphone and speaker flags go in as booleans and noMoneyDuration as a long. A null
         * payInfo is stored as null.
         */
        private fun putIntentExtras(
            fromUser: UserInfo?, toUser: UserInfo?, model: VoiceCallModel?,
            payInfo: DirectVideoCallPaymentInfo?,
            from: String, duration: Long, mic: Boolean, speaker: Boolean, noMoneyDuration: Long, intent: Intent
        ) {
            val extras = Bundle()
            extras.putSerializable("from_user", fromUser)
            extras.putSerializable("to_user", toUser)
            extras.putSerializable("voiceCall", model)
            extras.putSerializable("pay_info", payInfo)
            extras.putSerializable("from", from)
            extras.putSerializable("duration", duration)
            extras.putBoolean("voice_mic", mic)
            extras.putBoolean("voice_speaker", speaker)
            extras.putLong("noMoneyDuration", noMoneyDuration)
            intent.putExtras(extras)
        }
    }
}
