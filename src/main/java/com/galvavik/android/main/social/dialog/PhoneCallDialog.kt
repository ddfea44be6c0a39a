/*
 * Shows an incoming friend voice call as a dialog with the caller's avatar, name and a cost or
 * income line, while a ringtone loops and the device vibrates. setCallData has to run before the
 * view is bound, because bindContent reads callData once. showInActivity starts sound and
 * vibration before showing, and dismiss and onDismiss release them. Answering first asks for audio
 * and phone-state permissions, then calls acceptVoiceCall and either opens
 * PhoneCallReceiveActivity or handles the error. Hanging up, or an EventBus status event of
 * NotAnswer, Cancel or Finish, closes the dialog.
 */
package com.galvavik.android.main.social.dialog

import span.CenteredImageSpan
import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.SoundPool
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.dialog.BaseFeaturedDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.main.social.PhoneCallReceiveActivity
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.ErrorCodeChecker
import kotlinx.coroutines.launch
import unnamed.VoiceCallOuterClass.VoiceCallStatus

class PhoneCallDialog : BaseFeaturedDialogFragment() {

    /**
     * Stays null until bindContent runs, so every use goes through safe calls.
     */
    private var binding: com.galvavik.android.databinding.GalvavikDialogPhoneCallingBinding? = null

    /**
     * Set only through setCallData; while it is null, the avatar and name are not bound and both
     * buttons do nothing.
     */
    private var callData: com.galvavik.android.main.social.model.VoiceCallForFriend? = null

    private var soundPool: SoundPool? = null

    private var vibrator: Vibrator? = null

    /**
     * -1 means no sound is loaded, which is also the value when the pool is null.
     */
    private var soundId = -1

    override fun getLayoutResId(): Int {
        return com.galvavik.android.ResourceIds2.galvavik_dialog_phone_calling
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = com.galvavik.android.databinding.GalvavikDialogPhoneCallingBinding.bind(view)
        // Back press and outside taps cannot close the dialog; only a successful answer, hang-up
        // or a status event closes it.
        setCancelable(false)
        binding?.ivAnswer?.setOnClickFunction { onAnswerClick(it) }
        binding?.ivHangUp?.setOnClickFunction { onHangUpClick(it) }
        // Fills the header only if setCallData ran before the view was bound.
        callData?.let { data ->
            PictureLoader.loadImage(data.fromUserInfo?.avatar, binding?.idAvatar)
            binding?.tvMatchingName?.text = data.fromUserInfo?.name
        }
        bindPaymentInfo()
    }

    /**
     * Ringing and vibration start before the base class shows the dialog, whatever that call
     * returns.
     */
    override fun showInActivity(activity: FragmentActivity?, tag: String?): Boolean {
        initSoundPool()
        startVibration()
        return super.showInActivity(activity, tag)
    }

    private fun onAnswerClick(view: View) {
        PermissionService.requestFromActivity(
            activity = activity,
            manifests = PermissionService.getAudioPhoneStatePermissions(),
            onPermissionCallback = object :
                PermissionService.PermissionCallback() {
                override fun onPermissionResult(
                    weakActivity: FragmentActivity?,
                    isGrantedSuccess: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>
                ) {
                    // On denial nothing happens and the dialog keeps ringing.
                    if (isGrantedSuccess) {
                        answerCall()
                    }
                }
            })
    }

    private fun answerCall() {
        val fromUserId = callData?.fromUserInfo?.uid
        val uid = callData?.toUserInfo?.uid
        val roomId = callData?.voiceCall?.roomID
        // The request sends the local user (toUserInfo) as fromUID and the caller as toUID, the
        // reverse of the fields in callData; if any id is missing, the tap is ignored.
        if (fromUserId != null && uid != null && roomId != null) {
            com.galvavik.android.main.social.api.SocialApiService.acceptVoiceCall(
                fromUID = uid,
                toUID = fromUserId,
                roomID = roomId,
            ) { responseDTO: com.galvavik.android.sys.net.ResponseDTO<Any> ->
                lifecycleScope.launch {
                    if (responseDTO.isFailure) {
                        if (ErrorCodeChecker.isInsufficientBalance(responseDTO.errorCode)) {
                            // The fixed 1004 is passed on as requiredCoins to both the recharge
                            // screen and the event reports.
                            showRechargeConfirm(requiredCoins = 1004)
                        } else {
                            ToastUtil.showToast(responseDTO.errorMsg)
                        }
                    } else {
                        PhoneCallReceiveActivity.start(
                            activity = activity,
                            fromUser = callData?.fromUserInfo,
                            toUser = callData?.toUserInfo,
                            voiceCall = callData?.voiceCall,
                            payInfo = callData?.payInfo
                        )
                        // Dismissing after starting the activity also stops the ringtone and the
                        // vibration.
                        dismissDialog()
                    }
                }
            }
        }
    }

    private fun onHangUpClick(view: View) {
        val fromUserId = callData?.fromUserInfo?.uid
        val uid = callData?.toUserInfo?.uid
        val roomId = callData?.voiceCall?.roomID
        if (fromUserId != null && uid != null && roomId != null) {
            // Closing first stops the ringing at once; the reject request is sent without waiting
            // for any result.
            dismissDialog()
            com.galvavik.android.main.social.api.SocialApiService.rejectVoiceCall(
                fromUID = uid,
                toUID = fromUserId,
                roomID = roomId,
            )
        }
    }

    fun setCallData(data: com.galvavik.android.main.social.model.VoiceCallForFriend?) {
        // Null data or data without fromUserInfo is ignored, and any earlier callData is kept.
        if (data?.fromUserInfo == null) {
            return
        }
        callData = data
    }

    @Subscribe
    fun matchingResult(result: com.galvavik.android.main.social.model.VoiceCallStatusChangeForClientModel) {
        // Only these three statuses close the dialog; every other status leaves it ringing.
        if (result.newStatus != null) {
            when (result.newStatus) {
                VoiceCallStatus.NotAnswer, VoiceCallStatus.Cancel, VoiceCallStatus.Finish -> {
                    dismissDialog()
                }

                else -> {}
            }
        }
    }

    /**
     * Releases sound and vibration when the dialog is dismissed by any route.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        soundPool?.stop(soundId)
        // Nulling the fields after release means that when both dismiss and onDismiss run, the
        // second pass finds nothing to stop.
        soundPool?.release()
        soundPool = null

        vibrator?.cancel()
        vibrator = null
    }

    override fun dismiss() {
        super.dismiss()
        soundPool?.stop(soundId)
        soundPool?.release()
        soundPool = null

        vibrator?.cancel()
        vibrator = null
    }

    private fun bindPaymentInfo() {
        val paymentInfo = callData?.payInfo
        val payUID = paymentInfo?.payUID
        var money: Long
        var drawable: Drawable
        val chargeInfo: String
        // If the current user is the payer, the text shows the pay amount with the pay icon;
        // otherwise it shows the income amount with the income icon.
        if (GalvavikConfigSp.isCurrentUser(payUID)) {
            money = paymentInfo?.pay?.amount ?: 0L
            chargeInfo = ResourceUtils.resourceString(com.galvavik.android.ResourceIds3.call_cost_content)
            drawable = ResourceUtils.resourceDrawable(com.galvavik.android.AppResourceIds.ic_coin_pay)
        } else {
            money = paymentInfo?.income?.amount ?: 0L
            drawable = ResourceUtils.resourceDrawable(com.galvavik.android.AppResourceIds.ic_coin_income)
            chargeInfo = ResourceUtils.resourceString(com.galvavik.android.ResourceIds3.call_income_content)
        }
        // "%BB%" is replaced by the amount, "%AA%" by the coin icon
        val costMoney = chargeInfo.replace("%BB%", money.toString())
        val ss = SpannableStringBuilder(costMoney)
        val index = costMoney.indexOf("%AA%")
        // The coin icon is drawn as a 20dp square.
        val size = ResourceUtils.dp2px(20f)
        drawable.setBounds(0, 0, size, size)
        ss.setSpan(
            CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
            index,
            index + 4,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding?.let { viewBinding ->
            if (money != 0L) {
                viewBinding.tvMatchingContent.text = ss
            } else {
                viewBinding.tvMatchingContent.text =
                    ResourceUtils.resourceString(com.galvavik.android.ResourceIds3.call_free_content)
            }
        }
    }

    private fun startVibration() {
        val mContext = GalvavikApplication.getInstance().getTopActivity()
        vibrator = mContext?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The pattern waits 300 ms, vibrates 300 ms, pauses 300 ms and vibrates 300 ms; repeat
        // index 0 loops the whole pattern until cancel is called.
        val pattern = longArrayOf(300, 300, 300, 300)
        vibrator?.vibrate(pattern, 0)
    }

    private fun initSoundPool() {
        try {
            // A pool of up to five streams on the music stream.
            soundPool = SoundPool(5, AudioManager.STREAM_MUSIC, 0)
            val mContext = GalvavikApplication.getInstance().getTopActivity()
            // load is asynchronous, so playback waits for the completion listener.
            soundId = soundPool?.load(mContext, com.galvavik.android.StringResourceIds.call_ringtone, 1) ?: -1
            soundPool?.setOnLoadCompleteListener { _, _, _ ->
                if (context != null) {
                    // Loop -1 repeats the ringtone until stop; the context check skips playback if
                    // the fragment is no longer attached.
                    soundPool?.play(soundId, 2.0f, 2.0f, 0, -1, 1.0f)
                }
            }
        } catch (e: Throwable) {
            // Any failure leaves the dialog silent, but it is still shown.
            e.printStackTrace()
        }
    }

    /**
     * Shows the insufficient-balance dialog and reports that it was shown.
     */
    private fun showRechargeConfirm(requiredCoins: Int) {
        val dialog = AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.resourceString(com.galvavik.android.ResourceIds3.recharge_dialog_title))
            .setConfirmText(ResourceUtils.resourceString(com.galvavik.android.ResourceIds3.recharge_dialog_confirm))
            .setCancelText(ResourceUtils.resourceString(com.galvavik.android.ResourceIds3.recharge_dialog_cancel))
            .setConfirmBgSrc(com.galvavik.android.AppResourceIds.bg_confirm_button)
            .setCancelBgSrc(com.galvavik.android.AppResourceIds.bg_cancel_button)
            .setConfirmTextColor(ResourceUtils.resourceColor(com.galvavik.android.StringIds.confirm_text_color))
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                // Here the cancel button is the one that opens the recharge screen with
                // requiredCoins and reports the click; confirm only closes the dialog.
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    activity?.let { act ->
                        RechargeActivity.start(act, requiredCoins)
                    }
                    dialog.dismissDialog()
                    AppEventReporter.reportInsufficientBalanceRechargeClick(requiredCoins)
                }
            })
            .build()

        // The dialog is shown only while attached to an activity, but the show event is reported
        // in either case.
        activity?.let { it1 -> dialog.showInActivity(it1, "SingleChatActivity") }
        AppEventReporter.reportInsufficientBalanceCardShow(requiredCoins)
    }

}
